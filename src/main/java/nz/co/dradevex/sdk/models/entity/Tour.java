/*
 * Model of a stop's place in its tour, filled by Gson from "index", "color" and "position" and
 * carried through a Parcel. All three values are kept as the strings received, so callers must
 * parse the index or colour themselves.
 */
package nz.co.dradevex.sdk.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A tour stop's place in its tour (`_attributes.locale.tour`): its number, colour and position text.
 */
public class Tour implements Parcelable {

    public static final Parcelable.Creator<Tour> CREATOR = new Parcelable.Creator<Tour>() {
        @Override
        public Tour createFromParcel(Parcel source) {
            return new Tour(source);
        }

        @Override
        public Tour[] newArray(int size) {
            return new Tour[size];
        }
    };

    @SerializedName("index") private String mIndex;
    @SerializedName("color") private String mColor;
    @SerializedName("position") private String mPosition;

    /**
     * Reads in the same order that writeToParcel writes: index, colour, position. Changing the
     * order in only one of the two places would swap the values.
     */
    Tour(Parcel in) {
        mIndex = in.readString();
        mColor = in.readString();
        mPosition = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mIndex);
        dest.writeString(mColor);
        dest.writeString(mPosition);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getIndex() {
        return mIndex;
    }

    public String getColor() {
        return mColor;
    }

    public String getPosition() {
        return mPosition;
    }
}
