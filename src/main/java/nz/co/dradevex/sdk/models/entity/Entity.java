/*
 * Models one item parsed by Gson from JSON and passed between Android components as a Parcelable.
 * Nested objects hold the richer data. EntityEmbed carries the organization type, an embedded
 * parent entity and tags. EntityLinks carries image and like links, and EntityAttributes carries
 * distance and localised display strings. Highlighting and tour-stop state are set by the app
 * rather than parsed, yet still travel through parcels. Most accessors return raw fields. A few
 * walk the nested objects and fall back to null, zero or an empty value when a level is missing.
 */
package nz.co.dradevex.sdk.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.ui.CommonUtils;
import nz.co.dradevex.sdk.models.tags.Tag;

public class Entity extends BaseModuleListItem implements Parcelable {

    public static final Parcelable.Creator<Entity> CREATOR = new EntityCreator();
    public static final String TOUR = "tour";
    public static final String EVENT = "event";

    /**
     * Bit masks tested against mFeatureFlag, so several can be set at once: for feature_flags 6
     * (2+4) the cover is kept uncropped and hidden, while 6 & 8 is 0, so the lightbox stays off.
     */
    private static final int ENTITY_FEATURE_FLAG_DONT_CROP_COVER_IMAGE = 4;
    private static final int ENTITY_FEATURE_FLAG_HIDE_COVER_IMAGE = 2;
    private static final int ENTITY_FEATURE_FLAG_COVER_LIGHT_BOX = 8;

    @SerializedName("name")
    private String mName;
    @SerializedName("type")
    private String mType;
    @SerializedName("custom_type")
    private String mCustomType;
    @SerializedName("uid")
    private String mUid;
    @SerializedName("latitude")
    private double mLatitude;
    @SerializedName("longitude")
    private double mLongitude;
    @SerializedName("event_count")
    private int mEventCount;
    @SerializedName("story_count")
    private int mStoryCount;
    @SerializedName("group_count")
    private int mGroupCount;
    @SerializedName("phone")
    private String mPhone;
    @SerializedName("share_url")
    private String mShareUrl;
    /**
     * Has no JSON key, so parsing leaves it false; only setHighlighted changes it, and it is kept
     * across parcels.
     */
    private boolean mIsHighlighted = false;
    @SerializedName("_embed")
    private EntityEmbed mEmbed;
    @SerializedName("_links")
    private EntityLinks mLinks;
    @SerializedName("_attributes")
    private EntityAttributes mAttributes;
    @SerializedName("module_count")
    private int mModuleCount;
    @SerializedName("like_count")
    private int mLikeCount;
    @SerializedName("tour_count")
    private int mTourCount;
    @SerializedName("group_type")
    private String mGroupType;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("shareable")
    private boolean mShareable;
    @SerializedName("feature_flags")
    private int mFeatureFlag;

    @SerializedName("num_yearly_visitors")
    private String mYearlyVisitors;

    @SerializedName("wifi_in_venue")
    private String mWifiInVenue;

    @SerializedName("building_count")
    private int mBuildingCount;

    //objects set by us, not the server obviously
    private String mParentTourName;
    /**
     * Like mParentTourName this has no JSON key; both are written to the parcel, so they survive a
     * parcel round trip.
     */
    private boolean mIsTourStop;

    @SerializedName("hide_from_explore_map")
    private boolean mHideFromExploreMap;

    @SerializedName("hide_from_nearby_list")
    private boolean mHideFromNearbyList;

    public Entity() {

    }

    /**
     * Creates a bare entity holding only a uid; every nested object stays null, so accessors that
     * check for null return null, zero or an empty value.
     */
    public Entity(String uid) {
        this.mUid = uid;
    }

    public String getParentTourName() {
        return mParentTourName;
    }

    public void setParentTourName(String parentTourName) {
        this.mParentTourName = parentTourName;
    }

    /**
     * True when the 4 bit is set: for feature_flags 12 (8+4), 12 & 4 = 4, which is greater than 0.
     */
    public boolean shouldPreserveOriginalImage() {
        return (mFeatureFlag & ENTITY_FEATURE_FLAG_DONT_CROP_COVER_IMAGE) > 0;
    }

    public boolean lightBoxEnabled() {
        return (mFeatureFlag & ENTITY_FEATURE_FLAG_COVER_LIGHT_BOX) > 0;
    }

    public boolean shouldHideCoverImage() {
        return (mFeatureFlag & ENTITY_FEATURE_FLAG_HIDE_COVER_IMAGE) > 0;
    }

    public String getType() {
        return mType;
    }

    /**
     * Reads every field in the exact order writeToParcel writes it; mCustomType and the app-set
     * fields sit near the end, and a new field must be added at the same position in both methods.
     */
    Entity(Parcel in) {
        mName = in.readString();
        mType = in.readString();
        mUid = in.readString();
        mDescription = in.readString();
        mYearlyVisitors = in.readString();
        mWifiInVenue = in.readString();
        mLatitude = in.readDouble();
        mLongitude = in.readDouble();
        mEventCount = in.readInt();
        mStoryCount = in.readInt();
        mGroupCount = in.readInt();
        mPhone = in.readString();
        mShareUrl = in.readString();
        // Booleans travel as single bytes, and any nonzero byte reads back as true.
        mIsHighlighted = in.readByte() != 0;
        mEmbed = in.readParcelable(EntityEmbed.class.getClassLoader());
        mLinks = in.readParcelable(EntitiesLinks.class.getClassLoader());
        mAttributes = in.readParcelable(EntityAttributes.class.getClassLoader());
        mModuleCount = in.readInt();
        mLikeCount = in.readInt();
        mTourCount = in.readInt();
        mGroupType = in.readString();
        mShareable = in.readByte() != 0;
        mBuildingCount = in.readInt();
        mCustomType = in.readString();
        mFeatureFlag = in.readInt();
        mParentTourName = in.readString();
        mIsTourStop = in.readByte() != 0;
        mHideFromExploreMap = in.readByte() != 0;
        mHideFromNearbyList = in.readByte() != 0;
    }

    /**
     * Nested objects go through writeParcelable, which records their class for the matching
     * readParcelable; the parent inside mEmbed is itself an Entity, so parcelling nests.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mType);
        dest.writeString(mUid);
        dest.writeString(mDescription);
        dest.writeString(mYearlyVisitors);
        dest.writeString(mWifiInVenue);
        dest.writeDouble(mLatitude);
        dest.writeDouble(mLongitude);
        dest.writeInt(mEventCount);
        dest.writeInt(mStoryCount);
        dest.writeInt(mGroupCount);
        dest.writeString(mPhone);
        dest.writeString(mShareUrl);
        dest.writeByte((byte) (mIsHighlighted ? 1 : 0));
        dest.writeParcelable(mEmbed, flags);
        dest.writeParcelable(mLinks, flags);
        dest.writeParcelable(mAttributes, flags);
        dest.writeInt(mModuleCount);
        dest.writeInt(mLikeCount);
        dest.writeInt(mTourCount);
        dest.writeString(mGroupType);
        dest.writeByte((byte) (mShareable ? 1 : 0));
        dest.writeInt(mBuildingCount);
        dest.writeString(mCustomType);
        dest.writeInt(mFeatureFlag);
        dest.writeString(mParentTourName);
        dest.writeByte((byte) (mIsTourStop ? 1 : 0));
        dest.writeByte((byte) (mHideFromExploreMap ? 1 : 0));
        dest.writeByte((byte) (mHideFromNearbyList ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getIcon() {
        if (mEmbed != null && mEmbed.getOrganizationType() != null) {
            return mEmbed.getOrganizationType().getIcon();
        } else {
            return null;
        }
    }

    public String getMini() {
        return mEmbed.getOrganizationType() != null ? mEmbed.getOrganizationType().getMini() : null;
    }

    /**
     * Null when the entity has no embed or the embed has no parent entity.
     */
    public Entity getEmbededParent() {
        if (mEmbed != null && mEmbed.getEmbededParent() != null) {
            return mEmbed.getEmbededParent();
        } else {
            return null;
        }
    }

    /**
     * Writes into the existing embed, so an embed must already be present, from JSON or from
     * setEmbeded.
     */
    public void setEmbededParent(Entity embededParent) {
        mEmbed.setEmbedParent(embededParent);
    }

    public void setEmbeded(EntityEmbed mEmbed) {
        this.mEmbed = mEmbed;
    }

    public String getCustomType() {
        return mCustomType;
    }

    public String getName() {
        return mName;
    }

    public String getDescription() {
        return mDescription;
    }

    /**
     * Passes the attribute distance through CommonUtils.roundValue; an entity without attributes
     * reports 0, which looks the same as a real zero distance.
     */
    public double getDistance() {
        if (mAttributes != null) {
            return CommonUtils.roundValue(mAttributes.getDistance());
        }
        return 0;
    }

    /**
     * Story is decided by the type field, while isGroup and isTour test group_type; the match
     * ignores case, so Story counts, and a null field gives false.
     */
    public boolean isStory() {
        return "story".equalsIgnoreCase(mType);
    }

    public boolean isGroup() {
        return "group".equalsIgnoreCase(mGroupType);
    }

    public boolean isTour() {
        return "tour".equalsIgnoreCase(mGroupType);
    }

    /**
     * Low-resolution cover URL from the links, or null when there is no cover image.
     */
    public String getLowCover() {
        EntityImage coverImages = mLinks.getCover();
        return coverImages != null ? coverImages.getLow() : null;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public int getLikeCountInt() {
        return mLikeCount;
    }

    public String getLikeCountLocale() {
        if (mAttributes != null) {
            return mAttributes.getLocale().getLikeCount();
        }

        return null;
    }

    public int getModuleCount() {
        return mModuleCount;
    }

    public int getStoryCount() {
        return mStoryCount;
    }

    /**
     * Profile URL taken from the normal key, which EntityImage exposes as getHigh; null when there
     * is no profile image.
     */
    public String getHighProfile() {
        EntityImage profileImages = mLinks.getProfile();
        return profileImages != null ? profileImages.getHigh() : null;
    }

    public EntityLinks getLinks() {
        return mLinks;
    }

    public int getGroupCount() {
        return mGroupCount;
    }

    public void setHighlighted(boolean highlighted) {
        mIsHighlighted = highlighted;
    }

    public boolean isHighlighted() {
        return mIsHighlighted;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getParentBackground() {
        if (mAttributes != null && mAttributes.getParent() != null) {
            return mAttributes.getParent().getImageBackground();
        }
        return null;
    }

    public String getUid() {
        return mUid;
    }

    public String getShareLink() {
        return mShareUrl;
    }

    public String getLike() {
        return mLinks != null ? mLinks.getLikeUrl() : null;
    }

    public void setLikeCountInt(int likeCount) {
        mLikeCount = likeCount;
    }

    /**
     * Stores the formatted like count only when attributes and their locale exist; otherwise the
     * text is dropped and only the integer from setLikeCountInt remains.
     */
    public void setLikeCountString(String likeCountString) {
        if (mAttributes != null && mAttributes.getLocale() != null) {
            mAttributes.getLocale().setLikeCount(likeCountString);
        }
    }

    /**
     * Logs a debug message when attributes are missing but still returns null, so callers must
     * handle null.
     */
    public EntityAttributes getAttributes() {
        if (mAttributes == null) {
            SdkApplication.getComponent().getLogger().debug("Attributes object in Entity null, could be causing tab issues.");
        }
        return mAttributes;
    }

    public String getGroupType() {
        return mGroupType;
    }

    public boolean getShareable() {
        return mShareable;
    }

    public int getBuildingCount() {
        return mBuildingCount;
    }

    /**
     * Removes tags that fail isValidTag from the embedded list itself, so the filtering lasts and
     * the caller gets the entity's own list: tags [a, b, c] with b invalid leave [a, c]. With no
     * embed or no tags, a fresh empty list is returned that is not stored.
     */
    public ArrayList<Tag> getTags() {
        if (mEmbed != null && mEmbed.getTags() != null) {
            // An Iterator is used so elements can be removed during the loop without a
            // ConcurrentModificationException.
            Iterator<Tag> tagIterator = mEmbed.getTags().iterator();
            while (tagIterator.hasNext()) {
                if (!tagIterator.next().isValidTag()) {
                    tagIterator.remove();
                }
            }
            return mEmbed.getTags();
        }
        return new ArrayList<>();
    }

    public boolean isTourStop() {
        return mIsTourStop;
    }

    public int getTourCount() {
        return mTourCount;
    }

    public void setIsTourStop(boolean isTourStop) {
        this.mIsTourStop = isTourStop;
    }

    /**
     * Empty string when attributes, locale or tour data is missing, so this path never returns
     * null.
     */
    public String getTourStopInfoText() {
        if (mAttributes != null && mAttributes.getLocale() != null && mAttributes.getLocale().getTour() != null) {
            return DateTimeUtils.nullToEmpty(mAttributes.getLocale().getTour().getPosition());
        } else {
            return "";
        }
    }

    public boolean getHideFromExploreMap() {
        return mHideFromExploreMap;
    }

    public boolean getHideFromNearbyList() {
        return mHideFromNearbyList;
    }

    public EntityEmbed getEmbed() {
        return mEmbed;
    }
}
