/*
 * One floor of a building, read by Gson from JSON keys for its floor plan image URL, size, level
 * and offset from north, and passed around as a Parcelable. Its points of interest have no JSON
 * key and are attached afterwards through setPointsOfInterest. Parcelling writes seven scalar
 * fields and then the point list, and the Parcel constructor reads them back in that exact order,
 * so any change must keep both sides aligned.
 */
package nz.co.rallavo.maps.building;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RallaVoFloor implements Parcelable {

    @SerializedName("floor_uid")
    protected String mUid;

    @SerializedName("name")
    private String mName;

    @SerializedName("level")
    private int mLevel;

    @SerializedName("floorplan_image_url")
    private String mFloorPlan;

    @SerializedName("floorplan_offset_from_north")
    private double mOffsetFromNorth;

    @SerializedName("floorplan_image_width")
    private int mWidth;

    @SerializedName("floorplan_image_height")
    private int mHeight;

    /**
     * Package-private and initialised empty, so getPointsOfInterest gives an empty list until a
     * list is set.
     */
    List<RallaVoPointOfInterest> mPointsOfInterest = new ArrayList<>();

    public RallaVoFloor() {

    }

    RallaVoFloor(Parcel parcel) {
        mUid = parcel.readString();
        mName = parcel.readString();
        mLevel = parcel.readInt();
        mFloorPlan = parcel.readString();
        mOffsetFromNorth = parcel.readDouble();
        mWidth = parcel.readInt();
        mHeight = parcel.readInt();
        // readList adds to whatever list it is handed, so an empty one is made first to hold only
        // this parcel's points.
        mPointsOfInterest = new ArrayList<>();
        parcel.readList(mPointsOfInterest, RallaVoPointOfInterest.class.getClassLoader());
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through getPointsOfInterest.
     */
    public void setPointsOfInterest(List<RallaVoPointOfInterest> mPointsOfInterest) {
        this.mPointsOfInterest = mPointsOfInterest;
    }

    public String getUid() {
        return mUid;
    }

    public String getFloorPlan() {
        return mFloorPlan;
    }

    public String getName() {
        return mName;
    }

    public List<RallaVoPointOfInterest> getPointsOfInterest() {
        return mPointsOfInterest;
    }

    public double getOffsetFromNorth() {
        return mOffsetFromNorth;
    }

    public int getLevel() {
        return mLevel;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUid);
        dest.writeString(mName);
        dest.writeInt(mLevel);
        dest.writeString(mFloorPlan);
        dest.writeDouble(mOffsetFromNorth);
        dest.writeInt(mWidth);
        dest.writeInt(mHeight);
        dest.writeList(mPointsOfInterest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RallaVoFloor> CREATOR = new Parcelable.Creator<RallaVoFloor>() {

        public RallaVoFloor createFromParcel(Parcel in) {
            return new RallaVoFloor(in);
        }

        public RallaVoFloor[] newArray(int size) {
            return new RallaVoFloor[size];
        }
    };
}
