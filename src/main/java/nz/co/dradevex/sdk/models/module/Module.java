/*
 * Models one module list item that Gson builds from module JSON. Most getters return parsed fields
 * as they are. The embedded blocks and comments, the locale texts and the open-hours data are
 * reached through the nested _embed and _attributes objects, and each lookup is guarded so a
 * missing object yields null or false. The owning Entity is not part of the JSON and must be
 * attached with setParent after parsing. Title and description are routed through
 * DateTimeUtils.nullToEmpty, unlike the other strings.
 */
package nz.co.dradevex.sdk.models.module;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;
import nz.co.dradevex.sdk.models.entity.Entity;

public class Module extends BaseModuleListItem {

	/**
	 * Bit mask tested against feature_flags by shouldHideModuleTitle; other bits are ignored here.
	 */
	private static final int MODULE_FEATURE_FLAG_NO_TITLE = 1;

	@SerializedName("module_title")
	private String mTitle;
	@SerializedName("question")
	private String mQuestion;
	@SerializedName("terms")
	private String mTerms;
	@SerializedName("preview_count")
	private int mPreviewCount;
	@SerializedName("module_type")
	private String mType;
	@SerializedName("break")
	private boolean mBreak;
	@SerializedName("_embed")
	private ModuleEmbed mEmbed;
	@SerializedName("url")
	private String mUrl;
	@SerializedName("audio_time")
	private String mAudioTime;
	@SerializedName("_links")
	private ModuleLinks mLinks;
	@SerializedName("show_user_picture")
	private boolean mShowUserPicture;
	@SerializedName("shareText")
	private String mShareText;
	@SerializedName("shareable")
	private boolean mShareable;
	@SerializedName("description")
	private String mDescription;
	@SerializedName("_attributes")
	private ModuleAttributes mAttributes;
	@SerializedName("display_address")
	private String mDisplayAddress;
	@SerializedName("latitude")
	private double mLatitude;
	@SerializedName("longitude")
	private double mLongitude;
    /**
     * Bit set read from JSON; when the key is absent the field keeps its default of 0, so no flag
     * is set.
     */
    @SerializedName("feature_flags")
    private int mFeatureFlags;
    @SerializedName("allow_speaker")
    private boolean mAllowSpeaker;

	// Not deserialized; set through setParent
	private Entity mEntityParent;

	public boolean getShowUserPicture() {
		return mShowUserPicture;
	}

	public String getShareText() {
		return mShareText;
	}

	public boolean getShareable() {
		return mShareable;
	}

	public String getUrl() {
		return mUrl;
	}

	public String getAudioTime() {
		return mAudioTime;
	}

	public ModuleLinks getLinks() {
		return mLinks;
	}

	public boolean getBreak() {
		return mBreak;
	}

	public String getQuestion() {
		return mQuestion;
	}

	public String getTerms() {
		return mTerms;
	}

	public String getTitle() {
		return DateTimeUtils.nullToEmpty(mTitle);
	}

	public String getType() {
		return mType;
	}

	/**
	 * Returns null, not an empty list, when the JSON had no _embed, so callers must check for
	 * null; getComments behaves the same way.
	 */
	public ArrayList<ModuleBlock> getBlocks() {
		return mEmbed != null ? mEmbed.getBlocks() : null;
	}

	public ArrayList<ModuleComment> getComments() {
		return mEmbed != null ? mEmbed.getComments() : null;
	}

	public int getPreviewCount() {
		return mPreviewCount;
	}

	/**
	 * Both _attributes and its locale must be present, otherwise the result is null;
	 * getButtonText, getExpandText and getDistanceText use the same two-step guard.
	 */
	public String getShrinkText() {
		return mAttributes != null && mAttributes.getLocal() != null ? mAttributes.getLocal().getShrinkText()
					: null;
	}

	public String getButtonText() {
		return mAttributes != null && mAttributes.getLocal() != null ? mAttributes.getLocal().getButtonText() : null;
	}

	public String getExpandText() {
		return mAttributes != null && mAttributes.getLocal() != null ? mAttributes.getLocal().getExpandText() : null;
	}

	public String getDescription() {
		return DateTimeUtils.nullToEmpty(mDescription);
	}

	public String getDisplayAddress() {
		return mDisplayAddress;
	}

	public String getDistanceText() {
		return mAttributes != null && mAttributes.getLocal() != null ? mAttributes.getLocal().getDistanceText()
					: null;
	}

	public double getLatitude() {
		return mLatitude;
	}

	public double getLongitude() {
		return mLongitude;
	}

	public Entity getParent() {
		return mEntityParent;
	}

	public void setParent(Entity parent) {
		mEntityParent = parent;
	}

	/**
	 * Returns false when _attributes is missing, the same answer as an is_open_now of false.
	 */
	public boolean isOpenNow() {
		return mAttributes != null && mAttributes.getOpenNow();
	}

	public String getOpenStatus() {
		return mAttributes != null ? mAttributes.getOpenStatus() : null;
	}

	public String getOpenRemain() {
		return mAttributes != null ? mAttributes.getOpenRemain() : null;
	}

	/**
	 * Null if _attributes is missing; ModuleAttributes.getBadge in turn returns null if its locale
	 * is missing.
	 */
	public Badge getOpenHourBadge() {
		return mAttributes != null ? mAttributes.getBadge() : null;
	}

	public void setPreviewCount(int previewCount) {
		mPreviewCount = previewCount;
	}

	public boolean allowSpeaker() {
		return mAllowSpeaker;
	}

	public void setType(String type) {
		mType = type;
	}

	public void setDescription(String description) {
		mDescription = description;
	}

	/**
	 * One-way switch: nothing in this class sets show_user_picture back to false.
	 */
	public void setShowUserPictureTrue() {
		mShowUserPicture = true;
	}

	/**
	 * Tests bit 1 of feature_flags. Flags 3 gives 3 & 1 = 1, so the title is hidden; flags 2 gives
	 * 2 & 1 = 0, so it is shown.
	 */
	public boolean shouldHideModuleTitle() {
		return (mFeatureFlags & MODULE_FEATURE_FLAG_NO_TITLE) > 0;
	}
}
