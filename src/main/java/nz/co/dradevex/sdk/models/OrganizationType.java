/*
 * Organization type model that Gson fills from the "icon" and "mini" keys and that travels between
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, icon then mini, so a new field has to be added in both.
 */
package nz.co.dradevex.sdk.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The type of an organization (`_embed.organization_type`) with its icon URLs.
 */
public class OrganizationType implements Parcelable {

    public static final Parcelable.Creator<OrganizationType> CREATOR = new Parcelable.Creator<OrganizationType>() {
        @Override
        public OrganizationType createFromParcel(Parcel source) {
            return new OrganizationType(source);
        }

        @Override
        public OrganizationType[] newArray(int size) {
            return new OrganizationType[size];
        }
    };

    /**
     * Each field stays null when the response lacks its key, and a null passes through the parcel
     * unchanged.
     */
    @SerializedName("icon") private String mIcon;
    @SerializedName("mini") private String mMini;

    OrganizationType(Parcel in) {
        mIcon = in.readString();
        mMini = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mIcon);
        dest.writeString(mMini);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getIcon() {
        return mIcon;
    }

    public String getMini() {
        return mMini;
    }
}
