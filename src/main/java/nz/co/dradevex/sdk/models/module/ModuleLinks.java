/*
 * Holds a module's link strings as parsed from JSON (self, blocks, shares, comments and terms),
 * each exposed through a plain getter. It parcels as five strings in a fixed order, and the
 * constructor reads them back in exactly that order. A new field must therefore go at the same
 * position in both writeToParcel and the constructor.
 */
package nz.co.dradevex.sdk.models.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModuleLinks implements Parcelable {

    @SerializedName("self")
    private String mSelf;
    @SerializedName("blocks")
    private String mBlocks;
    @SerializedName("shares")
    private String mShares;
    @SerializedName("comments")
    private String mComments;
    @SerializedName("terms")
    private String mTerms;

    public String getTerms() {
        return mTerms;
    }

    public String getSelf() {
        return mSelf;
    }

    public String getBlocks() {
        return mBlocks;
    }

    public String getShares() {
        return mShares;
    }

    public String getComments() {
        return mComments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mSelf);
        dest.writeString(mBlocks);
        dest.writeString(mShares);
        dest.writeString(mComments);
        dest.writeString(mTerms);
    }

    public static final Parcelable.Creator<ModuleLinks> CREATOR = new Parcelable.Creator<ModuleLinks>() {
        @Override
        public ModuleLinks createFromParcel(Parcel source) {
            return new ModuleLinks(source);
        }

        @Override
        public ModuleLinks[] newArray(int size) {
            return new ModuleLinks[size];
        }
    };

    ModuleLinks(Parcel source) {
        // Parcel strings carry no key, so each read takes the next value in line; reading out of
        // order would put one link into another field without any error.
        mSelf = source.readString();
        mBlocks = source.readString();
        mShares = source.readString();
        mComments = source.readString();
        mTerms = source.readString();
    }
}
