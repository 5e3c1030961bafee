/*
 * Parcelable with no fields: writeToParcel writes nothing, and the creator returns a new empty
 * instance without reading, so parceling carries no data.
 */
package nz.co.dradevex.sdk.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The `_embed` object of a list response. No member of it is read.
 */
public class RequestEmbed implements Parcelable {

    public static final Parcelable.Creator<RequestEmbed> CREATOR = new Parcelable.Creator<RequestEmbed>() {
        @Override
        public RequestEmbed createFromParcel(Parcel source) {
            // There is nothing to read; any field added later must be both written and read.
            return new RequestEmbed();
        }

        @Override
        public RequestEmbed[] newArray(int size) {
            return new RequestEmbed[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
