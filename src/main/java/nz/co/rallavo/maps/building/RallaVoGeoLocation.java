/*
 * Latitude and longitude held as strings, as read from the JSON geo object, and parcelled as two
 * strings. The Parcel constructor reads them in the order writeToParcel writes them, latitude
 * first, so swapping either side would exchange the two values.
 */
package nz.co.rallavo.maps.building;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RallaVoGeoLocation implements Parcelable {

    @SerializedName("latitude")
    private String mLatitude;

    @SerializedName("longitude")
    private String mLongitude;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mLatitude);
        parcel.writeString(mLongitude);
    }

    RallaVoGeoLocation(Parcel parcel) {
        mLatitude = parcel.readString();
        mLongitude = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RallaVoGeoLocation> CREATOR = new Parcelable.Creator<RallaVoGeoLocation>() {

        public RallaVoGeoLocation createFromParcel(Parcel in) {
            return new RallaVoGeoLocation(in);
        }

        public RallaVoGeoLocation[] newArray(int size) {
            return new RallaVoGeoLocation[size];
        }
    };
}
