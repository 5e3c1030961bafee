/*
 * Holds two URLs for one image, a low-resolution one and the one sent under the normal key, which
 * getHigh returns, and carries both across parcels.
 */
package nz.co.dradevex.sdk.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EntityImage implements Parcelable {

    public static final Parcelable.Creator<EntityImage> CREATOR = new EntityImageCreator();
    @SerializedName("low")
    private String mLowImage;
    @SerializedName("normal")
    private String mHighImage;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // High is written before low, and the parcel constructor reads them in that same order.
        dest.writeString(mHighImage);
        dest.writeString(mLowImage);
    }

    EntityImage(Parcel in) {
        mHighImage = in.readString();
        mLowImage = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getHigh() {
        return mHighImage;
    }

    public String getLow() {
        return mLowImage;
    }
}
