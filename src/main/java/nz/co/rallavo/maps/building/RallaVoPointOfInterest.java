/*
 * One map marker: a point of interest with a type, name, icon URL, coordinates, custom data and
 * the building level it sits on. Gson fills the annotated fields from JSON, the setters let code
 * build one by hand, and the Parcel constructor mirrors writeToParcel field by field. The building
 * level has no JSON key, so it comes only from setBuildingLevel or from a parcel.
 */
package nz.co.rallavo.maps.building;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import nz.co.rallavo.maps.RallaVoMarkerOptions.eMarkerType;
import nz.co.rallavo.maps.internal.building.providers.TriceCoordinate;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

public class RallaVoPointOfInterest implements Parcelable {

    public static Type arrayListType = new TypeToken<ArrayList<RallaVoPointOfInterest>>() {
    }.getType();

    @SerializedName("type")
    protected eMarkerType mType = eMarkerType.POI;

    private TriceCustomData mCustomData = new TriceCustomData();

    @SerializedName("marker_uid")
    protected String mUid;

    @SerializedName("name")
    protected String mName;

    @SerializedName("marker_icon_url")
    protected String mIconUrl;

    @SerializedName("coordinates")
    protected TriceCoordinate mCoordinates;

    private int mBuildingLevel;

    public RallaVoPointOfInterest() {

    }

    RallaVoPointOfInterest(Parcel parcel) {
        mUid = parcel.readString();
        mName = parcel.readString();
        // The type travels as its ordinal, so the enum's constant order is part of the parcel
        // format: FEATURE is written as 2 and read back as values()[2]. Reordering or removing
        // constants changes what stored parcels decode to, and an ordinal past the end of the
        // array throws ArrayIndexOutOfBoundsException.
        mType = eMarkerType.values()[parcel.readInt()];
        mIconUrl = parcel.readString();
        mCoordinates = parcel.readParcelable(TriceCoordinate.class.getClassLoader());
        // Custom data is a nested Parcelable rebuilt through TriceCustomData's CREATOR.
        mCustomData = parcel.readParcelable(TriceCustomData.class.getClassLoader());
        mBuildingLevel = parcel.readInt();
    }

    public String getIcon() {
        return mIconUrl;
    }

    public String getName() {
        return DateTimeUtils.nullToEmpty(mName);
    }

    public eMarkerType getType() {
        return mType;
    }

    /**
     * With no coordinates the point reports 0 here and in getY, so an unplaced point sits at (0,
     * 0).
     */
    public int getX() {
        return mCoordinates == null ? 0 : mCoordinates.getX();
    }

    public int getY() {
        return mCoordinates == null ? 0 : mCoordinates.getY();
    }

    public String getUid() {
        return DateTimeUtils.nullToEmpty(mUid);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUid);
        dest.writeString(mName);
        dest.writeInt(mType.ordinal());
        dest.writeString(mIconUrl);
        dest.writeParcelable(mCoordinates, flags);
        dest.writeParcelable(mCustomData, flags);
        dest.writeInt(mBuildingLevel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RallaVoPointOfInterest> CREATOR = new Parcelable.Creator<RallaVoPointOfInterest>() {

        public RallaVoPointOfInterest createFromParcel(Parcel in) {
            return new RallaVoPointOfInterest(in);
        }

        public RallaVoPointOfInterest[] newArray(int size) {
            return new RallaVoPointOfInterest[size];
        }
    };

    public TriceCustomData getCustomData() {
        return mCustomData;
    }

    public int getBuildingLevel() {
        return mBuildingLevel;
    }

    public void setBuildingLevel(int buildingLevel) {
        mBuildingLevel = buildingLevel;
    }

    public void setUid(String uid) {
        this.mUid = uid;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setCoordinates(TriceCoordinate coordinates) {
        this.mCoordinates = coordinates;
    }

    public void setIconUrl(String iconUrl) {
        this.mIconUrl = iconUrl;
    }

    public void setType(eMarkerType markerType) {
        this.mType = markerType;
    }

}
