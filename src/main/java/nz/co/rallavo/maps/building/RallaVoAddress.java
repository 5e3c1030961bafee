package nz.co.rallavo.maps.building;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "address" object of a building or building brief. Nothing reads its fields, so it carries
 * none; it travels with its building through a parcel.
 */
public class RallaVoAddress implements Parcelable {

    public RallaVoAddress() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RallaVoAddress> CREATOR = new Parcelable.Creator<RallaVoAddress>() {
        @Override
        public RallaVoAddress createFromParcel(Parcel in) {
            return new RallaVoAddress();
        }

        @Override
        public RallaVoAddress[] newArray(int size) {
            return new RallaVoAddress[size];
        }
    };
}
