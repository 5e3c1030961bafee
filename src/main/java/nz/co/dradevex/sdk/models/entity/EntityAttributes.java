/*
 * Holds the extra per-entity data sent under _attributes: localised strings, parent details, a
 * distance, other groups and a cover caption. It carries this data across parcels, and Entity and
 * Entities build display text and distances from its getters.
 */
package nz.co.dradevex.sdk.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EntityAttributes implements Parcelable {

    public static final Parcelable.Creator<EntityAttributes> CREATOR = new EntityAttributesCreator();
    @SerializedName("locale")
    private EntityLocale mLocale;
    @SerializedName("parent")
    private EntityParent mParent;
    @SerializedName("distance")
    private double mDistance;
    @SerializedName("other_groups")
    private EntityOtherGroups mOtherGroups;
    @SerializedName("image_cover_caption")
    private String mImageCoverCaption;

    /**
     * The parcel order is locale, parent, distance, caption, then other groups, which differs from
     * the declaration order; the parcel constructor must follow it exactly or values land in the
     * wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mLocale, flags);
        dest.writeParcelable(mParent, flags);
        dest.writeDouble(mDistance);
        dest.writeString(mImageCoverCaption);
        dest.writeParcelable(mOtherGroups, flags);
    }

    EntityAttributes(Parcel in) {
        mLocale = in.readParcelable(EntityLocale.class.getClassLoader());
        mParent = in.readParcelable(EntityParent.class.getClassLoader());
        mDistance = in.readDouble();
        mImageCoverCaption = in.readString();
        mOtherGroups = in.readParcelable(EntityOtherGroups.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public EntityLocale getLocale() {
        return mLocale;
    }

    public EntityParent getParent() {
        return mParent;
    }

    public double getDistance() {
        return mDistance;
    }

    public String getImageCoverCaption() {
        return mImageCoverCaption;
    }

    public EntityOtherGroups getOtherGroups() {
        return mOtherGroups;
    }
}
