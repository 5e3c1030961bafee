/*
 * Holds a user's display name, which Gson reads from the "display_name" key, and lets it pass
 * between Android components as a Parcelable whose parcel carries only that one string.
 */
package nz.co.dradevex.sdk.models.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModuleBlockUser implements Parcelable {

    @SerializedName("display_name")
    private String mDisplayName;

    public String getDisplayName() {
        return mDisplayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mDisplayName);
    }

    public static final Parcelable.Creator<ModuleBlockUser> CREATOR = new Parcelable.Creator<ModuleBlockUser>() {
        @Override
        public ModuleBlockUser createFromParcel(Parcel source) {
            return new ModuleBlockUser(source);
        }

        @Override
        public ModuleBlockUser[] newArray(int size) {
            return new ModuleBlockUser[size];
        }
    };

    /**
     * Reads back the single string that writeToParcel wrote, so a null name comes back as null.
     */
    ModuleBlockUser(Parcel source) {
        mDisplayName = source.readString();
    }
}
