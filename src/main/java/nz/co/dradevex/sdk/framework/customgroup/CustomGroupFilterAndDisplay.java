/*
 * Pairs a filter value with the name shown for it and writes both to a Parcel as two strings. The
 * Parcel constructor reads them back in the same order, value then name, and swapping either side
 * would exchange the fields. Either string may be null, since Parcel strings can carry null.
 */
package nz.co.dradevex.sdk.framework.customgroup;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"unused", "deprecation"})
public class CustomGroupFilterAndDisplay implements Parcelable {

    private String filterValue;
    private String displayName;

    public CustomGroupFilterAndDisplay(String filterValue, String displayName) {
        this.filterValue = filterValue;
        this.displayName = displayName;
    }

    public String getFilterValue() {
        return filterValue;
    }

    public String getDisplayName() {
        return displayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.filterValue);
        out.writeString(this.displayName);
    }

    public static final Creator<CustomGroupFilterAndDisplay> CREATOR = new CustomGroupFilterAndDisplayCreator();

    CustomGroupFilterAndDisplay(Parcel in) {
        this.filterValue = in.readString();
        this.displayName = in.readString();

    }
}
