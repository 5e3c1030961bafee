/*
 * Holds a response's paging links (first, last, self and next) as strings parsed from JSON, and
 * carries them across parcels. Entities compares last with self to decide whether more pages
 * remain.
 */
package nz.co.dradevex.sdk.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EntitiesLinks implements Parcelable {

    public static final Parcelable.Creator<EntitiesLinks> CREATOR = new EntitiesLinksCreator();

    @SerializedName("first")
    private String mFirst;
    @SerializedName("last")
    private String mLast;
    @SerializedName("self")
    private String mSelf;
    @SerializedName("next")
    private String mNext;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order self, first, last, next, which differs from the declaration order;
        // the parcel constructor must read in this same order.
        dest.writeString(mSelf);
        dest.writeString(mFirst);
        dest.writeString(mLast);
        dest.writeString(mNext);
    }

    EntitiesLinks(Parcel in) {
        mSelf = in.readString();
        mFirst = in.readString();
        mLast = in.readString();
        mNext = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLast() {
        return mLast;
    }

    public String getNext() {
        return mNext;
    }

    public String getSelf() {
        return mSelf;
    }
}
