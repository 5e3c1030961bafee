/*
 * Holds two image strings, read from the JSON keys "normal" and "low", and parcels them as two
 * strings in a fixed order.
 */
package nz.co.dradevex.sdk.models.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModuleImage implements Parcelable {

    /**
     * The "normal" JSON key fills mHighImage, so getHigh returns the value that arrived under
     * "normal".
     */
    @SerializedName("normal")
    private String mHighImage;
    @SerializedName("low")
    private String mLowImage;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mHighImage);
        dest.writeString(mLowImage);
    }

    public static final Parcelable.Creator<ModuleImage> CREATOR = new Parcelable.Creator<ModuleImage>() {
        @Override
        public ModuleImage createFromParcel(Parcel source) {
            return new ModuleImage(source);
        }

        @Override
        public ModuleImage[] newArray(int size) {
            return new ModuleImage[size];
        }
    };

    ModuleImage(Parcel source) {
        // The read order must match writeToParcel, high first and then low; if either side were
        // swapped, the two images would trade places.
        mHighImage = source.readString();
        mLowImage = source.readString();
    }

    public String getHigh() {
        return mHighImage;
    }

    public String getLow() {
        return mLowImage;
    }
}
