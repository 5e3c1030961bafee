/*
 * Holds one link of the report object, read by Gson from its "view" key and carried through a
 * Parcel as a single string.
 */
package nz.co.dradevex.sdk.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The report link of an entity or module block (`_links.report`).
 */
public class Report implements Parcelable {

    public static final Parcelable.Creator<Report> CREATOR = new Parcelable.Creator<Report>() {
        @Override
        public Report createFromParcel(Parcel source) {
            return new Report(source);
        }

        @Override
        public Report[] newArray(int size) {
            return new Report[size];
        }
    };

    @SerializedName("view") private String mViewLink;

    /**
     * Reads back the one string that writeToParcel writes; the two must stay in step if fields are
     * added.
     */
    Report(Parcel in) {
        mViewLink = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mViewLink);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getViewLink() {
        return mViewLink;
    }
}
