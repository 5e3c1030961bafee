/*
 * Models one content block inside a module as Gson parses it, covering text, media, price,
 * calendar and open-hours data in one flat class. The nested _links and _attributes objects supply
 * image, audio and video URLs and the duration, position, price, date and time strings, and these
 * getters return null when the nested object is missing. The block can be passed through Android
 * Parcels. writeToParcel and the Parcel constructor must list the same fields in the same order
 * and with the same types, and CREATOR builds instances through that constructor.
 */
package nz.co.dradevex.sdk.models.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

public class ModuleBlock implements Parcelable {

	/**
	 * Public string constants; nothing in this class compares its fields against them.
	 */
	public static final String AUDIO_BLOCKS = "audio_blocks";
	public static final String STORY_LINK = "item";
	public static final String EXHIBIT_LINK = "exhibit";
	public static final String URL_LINK_TYPE = "url";
	public static final String VIDEO_BLOCKS = "video_blocks";
	public static final String UPLOAD = "upload";
	public static final String VIMEO = "vimeo";
	public static final String YOUTUBE = "youtube";
	public static final String OPEN = "open";

	@SerializedName("display_text")
	private String mDisplayText;
	@SerializedName("body_text")
	private String mBodyText;
	@SerializedName("caption")
	private String mCaption;
	@SerializedName("display_order")
	private String mDisplayOrder;
	/**
	 * Raw integer duration from JSON; getDurationLocale returns the separate string found under
	 * _attributes.locale.
	 */
	@SerializedName("duration")
	private int mDuration;
	@SerializedName("link_type")
	private String mLinkType;
	@SerializedName("row_header")
	private String mRowHeader;
	@SerializedName("title")
	private String mTitle;
	/**
	 * Three video sources coexist: video_type and video_url here, and _links.video, which
	 * getVideoUploadUrl reads.
	 */
	@SerializedName("video_type")
    private String mVideoType;
	@SerializedName("video_url")
	private String mVideoUrl;
	@SerializedName("url")
	private String mUrl;
	@SerializedName("_links")
	private ModuleBlockLinks mLinks;
	@SerializedName("_attributes")
	private ModuleBlockAttributes mAttributes;
	@SerializedName("priceName")
	private String mPriceName;
	@SerializedName("priceDescription")
	private String mPriceDescription;
	@SerializedName("priceAmount")
	private String mPriceAmount;
	@SerializedName("currencyCode")
	private String mCurrencyCode;
	@SerializedName("currencySymbol")
	private String mCurrencySymbol;
	@SerializedName("icon_type")
	private String mIconType;
	@SerializedName("tense")
	private String mTense;
	@SerializedName("question")
	private String mQuestion;
	@SerializedName("description")
	private String mDescription;
	/**
	 * Filled only by Gson. writeToParcel leaves it out, so getEmbed on a block rebuilt from a
	 * Parcel returns null.
	 */
	@SerializedName("_embed")
	private ModuleEmbed mEmbed;

	/**
	 * getCalendarTimeZone, getCalendarStartTime and getCalendarEndTime return these strings
	 * unparsed.
	 */
	@SerializedName("timezone")
	private String mCalendarTimeZone;

	@SerializedName("start_datetime")
	private String mStartDateTime;
	@SerializedName("end_datetime")
	private String mEndDateTime;

	@SerializedName("uid")
	private String mUid;

	/**
	 * The JSON keys time and type are stored as open-hour fields and returned as they are by
	 * getOpenHourTime and getOpenHourType.
	 */
	@SerializedName("time")
	private String mOpenHourTime;
	@SerializedName("type")
	private String mOpenHourType;

    @SerializedName("allow_speaker")
    private boolean mAllowSpeaker;

	public String getDescription() {
		return mDescription;
	}

	public ModuleEmbed getEmbed() {
		return mEmbed;
	}

	public String getQuestion() {
		return mQuestion;
	}

	public String getTense() {
		return mTense;
	}

	public String getPriceName() {
		return mPriceName;
	}

	public String getPriceDescription() {
		return mPriceDescription;
	}

	public String getPriceAmount() {
		return mPriceAmount;
	}

	public String getCurrencyCode() {
		return mCurrencyCode;
	}

	public String getCurrencySymbol() {return mCurrencySymbol; }

	public String getIconType() {
		return mIconType;
	}

	/**
	 * Body text and row header pass through DateTimeUtils.nullToEmpty; the other string getters
	 * return the field as stored, which may be null.
	 */
	public String getBody() {
		return DateTimeUtils.nullToEmpty(mBodyText);
	}

	public String getRowHeader() {
		return DateTimeUtils.nullToEmpty(mRowHeader);
	}

	public String getLinkType() {
		return mLinkType;
	}

	public String getUrl() {
		return mUrl;
	}

	public String getDisplayText() {
		return mDisplayText;
	}

	/**
	 * Returns null when _attributes is absent, otherwise the duration string from its locale; the
	 * position, price, calendar date and calendar time getters follow the same pattern.
	 */
	public String getDurationLocale() {
		return mAttributes != null ? mAttributes.getLocale().getDuration() : null;
	}

	public int getDurationInt() {
		return mDuration;
	}

	public String getPositionLocale() {
		return mAttributes != null ? mAttributes.getLocale().getPosition() : null;
	}

	public String getPriceLocale() {
		return mAttributes != null ? mAttributes.getLocale().getPrice() : null;
	}

	/**
	 * Same value as getAudioImageLow: both read image_low from _links.
	 */
	public String getImageLow() {
		return mLinks != null ? mLinks.getImageLow() : null;
	}

	public String getCaption() {
		return mCaption;
	}

	public String getDisplayOrder() {
		return mDisplayOrder;
	}

	public ModuleBlockLinks getLinks() {
		return mLinks;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Twenty-nine values are written. ModuleBlock(Parcel) reads them in exactly this order and with
	 * the same types. Changing one side without the other shifts every later field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mRowHeader);
		dest.writeString(mBodyText);
		dest.writeString(mCaption);
		dest.writeString(mDisplayOrder);
		dest.writeInt(mDuration);
		dest.writeString(mLinkType);
		dest.writeString(mTitle);
		dest.writeString(mVideoUrl);
		// Nested objects are written with their class name; a null links or attributes object is
		// written as a null marker and is read back as null.
		dest.writeParcelable(mLinks, flags);
		dest.writeParcelable(mAttributes, flags);
		dest.writeString(mPriceName);
		dest.writeString(mPriceDescription);
		dest.writeString(mPriceAmount);
		dest.writeString(mCurrencyCode);
		dest.writeString(mCurrencySymbol);
		dest.writeString(mIconType);
		dest.writeString(mTense);
		dest.writeString(mQuestion);
		dest.writeString(mDescription);
		dest.writeString(mVideoType);
		dest.writeString(mUrl);
		dest.writeString(mDisplayText);
		dest.writeString(mCalendarTimeZone);
		dest.writeString(mStartDateTime);
		dest.writeString(mEndDateTime);
		dest.writeString(mUid);
		dest.writeString(mOpenHourTime);
		dest.writeString(mOpenHourType);
		// The boolean goes out as a byte, 1 or 0; the constructor maps any nonzero byte to true.
		dest.writeByte((byte) (mAllowSpeaker ? 1 : 0));
	}

	public static final Creator<ModuleBlock> CREATOR = new Creator<ModuleBlock>() {
		@Override
		public ModuleBlock createFromParcel(Parcel source) {
			return new ModuleBlock(source);
		}

		@Override
		public ModuleBlock[] newArray(int size) {
			return new ModuleBlock[size];
		}
	};

	/**
	 * Gson uses a no-argument constructor when one exists; all fields start at their Java
	 * defaults.
	 */
	public ModuleBlock() {

	}

	public String getAudioUrl() {
		return mLinks != null ? mLinks.getAudioUrl() : null;
	}

	public String getAudioImageNormal() {
		return mLinks != null ? mLinks.getImageNormal() : null;
	}

	public String getAudioImageLow() {
		return mLinks != null ? mLinks.getImageLow() : null;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getVideoUrl() {
		return mVideoUrl;
	}

    /**
     * Reads _links.video, unlike getVideoUrl, which returns the top-level video_url field.
     */
    public String getVideoUploadUrl() {
        return mLinks != null ? mLinks.getVideoUrl() : null;
    }

	public String getVideoType() {
		return mVideoType;
	}

	/**
	 * Null if _links or its image object is missing; otherwise returns the low variant of that
	 * image.
	 */
	public String getVideoThumbnailLow() {
		return mLinks != null && mLinks.getImages() != null ? mLinks.getImages().getLow() : null;
	}

	public String getCalendarDate() {
		return mAttributes != null ? mAttributes.getLocale().getDate() : null;
	}

	public String getCalendarTime() {
		return mAttributes != null ? mAttributes.getLocale().getTime() : null;
	}

	/**
	 * Null if _links or its report is missing; otherwise returns the report's view link.
	 */
	public String getViewReportLink() {
		return mLinks != null && mLinks.getReport() != null ? mLinks.getReport().getViewLink() : null;
	}

	public String getCalendarStartTime() {
		return mStartDateTime;
	}

	public String getCalendarEndTime() {
		return mEndDateTime;
	}

	public String getOpenHourTime() {
		return mOpenHourTime;
	}

	public String getOpenHourType() {
		return mOpenHourType;
	}

	public String getCalendarTimeZone() {
		return mCalendarTimeZone;
	}

	/**
	 * Mirrors writeToParcel value for value. The class loaders passed to readParcelable are used
	 * to load the nested links and attributes classes named in the parcel.
	 */
	ModuleBlock(Parcel in) {
		mRowHeader = in.readString();
		mBodyText = in.readString();
		mCaption = in.readString();
		mDisplayOrder = in.readString();
		mDuration = in.readInt();
		mLinkType = in.readString();
		mTitle = in.readString();
		mVideoUrl = in.readString();
		mLinks = in.readParcelable(ModuleBlockLinks.class.getClassLoader());
		mAttributes = in.readParcelable(ModuleBlockAttributes.class.getClassLoader());
		mPriceName = in.readString();
		mPriceDescription = in.readString();
		mPriceAmount = in.readString();
		mCurrencyCode = in.readString();
		mCurrencySymbol = in.readString();
		mIconType = in.readString();
		mTense = in.readString();
		mQuestion = in.readString();
		mDescription = in.readString();
		mVideoType = in.readString();
		mUrl = in.readString();
		mDisplayText = in.readString();
		mCalendarTimeZone = in.readString();
		mStartDateTime = in.readString();
		mEndDateTime = in.readString();
		mUid = in.readString();
		mOpenHourTime = in.readString();
		mOpenHourType = in.readString();
		mAllowSpeaker = in.readByte() != 0;
	}

	public String getUid() {
		return mUid;
	}
}
