/*
 * Full building record, including its floors, filled by Gson from the JSON keys named in the
 * SerializedName annotations and passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order: four strings, the
 * address, then the floor list. Floors are nested Parcelables, so each floor's points of interest
 * travel inside the same parcel.
 */
package nz.co.rallavo.maps.building;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RallaVoBuilding implements Parcelable {

    /**
     * Gson needs this captured Type to read a JSON array as ArrayList<RallaVoBuilding>, because
     * generic types are erased at runtime.
     */
    protected static Type arrayListType = new TypeToken<ArrayList<RallaVoBuilding>>() {
    }.getType();

    @SerializedName("building_uid")
    private String mUid;

    @SerializedName("geo")
    private RallaVoGeoLocation mGeoLocation;

    @SerializedName("name")
    private String mName;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("url")
    private String mThumbnail;

    @SerializedName("address")
    private RallaVoAddress mAddress;

    /**
     * Initialised empty, so a building made with the no-argument constructor, or read from JSON
     * that has no floors key, gives an empty list rather than null.
     */
    @SerializedName("floors")
    protected List<RallaVoFloor> mFloors = new ArrayList<>();

    /**
     * Defaults to true, and this class has no setter for it.
     */
    private boolean mIsWayfindingEnabled = true;

    public RallaVoBuilding() {

    }

    RallaVoBuilding(Parcel parcel) {
        mUid = parcel.readString();
        mName = parcel.readString();
        mDescription = parcel.readString();
        mThumbnail = parcel.readString();
        mAddress = parcel.readParcelable(RallaVoAddress.class.getClassLoader());


        // readList appends into the given list, so a fresh list is created first. Floors are
        // rebuilt with RallaVoFloor's class loader.
        mFloors = new ArrayList<>();
        parcel.readList(mFloors, RallaVoFloor.class.getClassLoader());
    }

    public String getUid() {
        return mUid;
    }

    public String getName() {
        return mName;
    }

    public String getThumbnail() {
        return mThumbnail;
    }

    public RallaVoAddress getAddress() {
        return mAddress;
    }

    public List<RallaVoFloor> getFloors() {
        return mFloors;
    }

    public boolean isWayfindingEnabled() {
        return mIsWayfindingEnabled;
    }

    /**
     * Writes in the order the Parcel constructor reads; writeList stores each floor with its class
     * name so readList can rebuild it as a RallaVoFloor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUid);
        dest.writeString(mName);
        dest.writeString(mDescription);
        dest.writeString(mThumbnail);
        dest.writeParcelable(mAddress, flags);
        dest.writeList(mFloors);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RallaVoBuilding> CREATOR = new Parcelable.Creator<RallaVoBuilding>() {

        public RallaVoBuilding createFromParcel(Parcel in) {
            return new RallaVoBuilding(in);
        }

        public RallaVoBuilding[] newArray(int size) {
            return new RallaVoBuilding[size];
        }
    };

}
