/*
 * Models one comment parsed from JSON: its timestamp and text, plus nested attribute and link
 * objects, and it can be passed through a Parcel. The getters flatten the nested objects, so
 * callers read the user image, user link, self link, display name and locale date-time directly,
 * and each returns null when any object along the path is missing. Parceling writes the two
 * strings and then the two nested Parcelables, and the constructor reads them back in that same
 * order.
 */
package nz.co.dradevex.sdk.models.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModuleComment implements Parcelable {

    @SerializedName("timestamp")
    private String mTimeStamp;
    @SerializedName("comment")
    private String mComment;
    @SerializedName("_attributes")
    private ModuleBlockAttributes mAttributes;
    @SerializedName("_links")
    private ModuleBlockLinks mLinks;

    // Getters -->
    public String getTimeStamp() {
        return mTimeStamp;
    }

    public String getComment() {
        return mComment;
    }

    public String getUserImage() {
        return mLinks != null ? mLinks.getUserImage() : null;
    }

    public String getUserLink() {
        return mLinks != null ? mLinks.getUser() : null;
    }

    public String getSelfLink() {
        return mLinks != null ? mLinks.getSelf() : null;
    }

    public String getDisplayName() {
        // The attributes object and its user must both be present; if either is missing, the
        // display name is null rather than a NullPointerException.
        return mAttributes != null && mAttributes.getUser() != null ? mAttributes.getUser().getDisplayName() : null;
    }

    public String getDateTimeLocale() {
        return mAttributes != null && mAttributes.getLocale() != null ? mAttributes.getLocale().getDateTime() : null;
    }
    // <-- End Of Getters

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTimeStamp);
        dest.writeString(mComment);
        dest.writeParcelable(mAttributes, flags);
        dest.writeParcelable(mLinks, flags);
    }

    public static final Parcelable.Creator<ModuleComment> CREATOR = new Parcelable.Creator<ModuleComment>() {
        @Override
        public ModuleComment createFromParcel(Parcel source) {
            return new ModuleComment(source);
        }

        @Override
        public ModuleComment[] newArray(int size) {
            return new ModuleComment[size];
        }
    };

    ModuleComment(Parcel source) {
        mTimeStamp = source.readString();
        mComment = source.readString();
        // The class loader lets readParcelable find the nested type's CREATOR, and a null that
        // writeParcelable wrote comes back as null.
        mAttributes = source.readParcelable(ModuleBlockAttributes.class.getClassLoader());
        mLinks = source.readParcelable(ModuleBlockLinks.class.getClassLoader());
    }
}
