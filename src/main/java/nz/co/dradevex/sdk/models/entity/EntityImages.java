/*
 * Pairs a profile image and a cover image, each an EntityImage parsed from the profile and cover
 * keys, and carries both across parcels.
 */
package nz.co.dradevex.sdk.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;



public class EntityImages implements Parcelable {

    public static final Parcelable.Creator<EntityImages> CREATOR = new EntityImagesCreator();
    @SerializedName("profile")
    private EntityImage mProfiles;
    @SerializedName("cover")
    private EntityImage mCover;

    public EntityImage getCover() {
        return mCover;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Profile is written before cover, and the parcel constructor reads them in the same
        // order, so changing only one side swaps the two images.
        dest.writeParcelable(mProfiles, flags);
        dest.writeParcelable(mCover, flags);
    }

    EntityImages(Parcel in) {
        mProfiles = in.readParcelable(EntityImage.class.getClassLoader());
        mCover = in.readParcelable(EntityImage.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public EntityImage getProfile() {
        return mProfiles;
    }
}
