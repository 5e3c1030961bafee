/*
 * Building summary filled by Gson from the building_uid, geo, name, description, url and address
 * keys. writeToParcel writes four strings and then the address, and the protected Parcel
 * constructor reads them back in that same order, so a new field has to go into both at the same
 * position. CREATOR is the hook Android uses to rebuild single instances and arrays from a parcel.
 */
package nz.co.rallavo.maps.building;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Building summary without floors, used for listings. Parcelled like RallaVoBuilding but without
 * the floor list.
 */
public class RallaVoBuildingBrief implements Parcelable {

    /**
     * Public captured Type, so callers can have Gson read a JSON array straight into an ArrayList
     * of briefs despite generic erasure.
     */
    public static Type arrayListType = new TypeToken<ArrayList<RallaVoBuildingBrief>>() {
    }.getType();

    @SerializedName("building_uid")
    protected String mUid;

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

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUid);
        dest.writeString(mName);
        dest.writeString(mDescription);
        dest.writeString(mThumbnail);
        dest.writeParcelable(mAddress, flags);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RallaVoBuildingBrief> CREATOR = new Parcelable.Creator<RallaVoBuildingBrief>() {

        public RallaVoBuildingBrief createFromParcel(Parcel in) {
            return new RallaVoBuildingBrief(in);
        }

        public RallaVoBuildingBrief[] newArray(int size) {
            return new RallaVoBuildingBrief[size];
        }
    };

    /**
     * Reads uid, name, description and thumbnail in write order; the address is rebuilt with
     * RallaVoAddress's class loader.
     */
    protected RallaVoBuildingBrief(Parcel parcel) {

        mUid = parcel.readString();
        mName = parcel.readString();
        mDescription = parcel.readString();
        mThumbnail = parcel.readString();
        mAddress = parcel.readParcelable(RallaVoAddress.class.getClassLoader());
    }
}
