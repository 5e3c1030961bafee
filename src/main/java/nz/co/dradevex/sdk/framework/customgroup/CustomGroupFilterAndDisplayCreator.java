/*
 * Rebuilds CustomGroupFilterAndDisplay instances from Parcels for the CREATOR field, and newArray
 * returns an array of the given size that holds only nulls.
 */
package nz.co.dradevex.sdk.framework.customgroup;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("deprecation")
final class CustomGroupFilterAndDisplayCreator implements Parcelable.Creator<CustomGroupFilterAndDisplay> {
    @Override
    public CustomGroupFilterAndDisplay createFromParcel(Parcel parcel) {
        return new CustomGroupFilterAndDisplay(parcel);
    }

    @Override
    public CustomGroupFilterAndDisplay[] newArray(int size) {
        return new CustomGroupFilterAndDisplay[size];
    }
}
