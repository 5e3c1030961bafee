package nz.co.dradevex.sdk.framework.customgroup;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a CustomGroup from a parcel through its package-private constructor.
 */
final class CustomGroupCreator implements Parcelable.Creator<CustomGroup> {

    @Override
    public CustomGroup createFromParcel(Parcel parcel) {
        return new CustomGroup(parcel);
    }

    @Override
    public CustomGroup[] newArray(int size) {
        return new CustomGroup[size];
    }
}
