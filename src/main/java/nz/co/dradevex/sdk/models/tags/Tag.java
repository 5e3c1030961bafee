package nz.co.dradevex.sdk.models.tags;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A tag of an entity (`_embed.tags`), shown as "#name" and ordered by its shown name.
 */
public class Tag implements Parcelable, Comparable<Tag> {

    public static final Parcelable.Creator<Tag> CREATOR = new Parcelable.Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel source) {
            return new Tag(source);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };

    @SerializedName("uid") private String mUid;
    @SerializedName("name") private String mName;

    Tag(Parcel in) {
        mUid = in.readString();
        mName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUid);
        dest.writeString(mName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUid() {
        return mUid;
    }

    public String getUnformattedName() {
        return mName;
    }

    public String getFormattedName() {
        return "#" + mName;
    }

    /**
     * A tag can be shown and searched for only with both a uid and a name.
     */
    public boolean isValidTag() {
        return mUid != null && !mUid.isEmpty() && mName != null && !mName.trim().isEmpty();
    }

    @Override
    public int compareTo(Tag another) {
        return getFormattedName().compareToIgnoreCase(another.getFormattedName());
    }
}
