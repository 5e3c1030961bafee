/*
 * Holds a block's _links as Gson parses them: image, audio, video, user and icon URLs as strings,
 * plus a nested image object and a report. The parcel order is self, audio, image_low,
 * image_normal, video, image, user, report, icon, user_image, which differs from the field order.
 * The Parcel constructor follows the write order, so any new field must be added to both at the
 * same position.
 */
package nz.co.dradevex.sdk.models.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import nz.co.dradevex.sdk.models.Report;

public class ModuleBlockLinks implements Parcelable {

	@SerializedName("image_low")
	private String mImageLow;

	@SerializedName("image_normal")
	private String mImageNormal;

	@SerializedName("image")
	private ModuleImage mImage;

	@SerializedName("self")
	private String mSelf;

	@SerializedName("audio")
	private String mAudioUrl;

	@SerializedName("video")
	private String mVideoUrl;

	@SerializedName("user")
	private String mUser;

	@SerializedName("report")
	private Report mReport;

	/**
	 * The JSON key icon is stored here and returned by getCrowdsourceImage.
	 */
	@SerializedName("icon")
	private String mCrowdSourceImage;

	@SerializedName("user_image")
	private String mUserImage;

	public String getSelf() {
		return mSelf;
	}

	public String getUser() {	return mUser; }

	/**
	 * Returns the nested image object; ModuleBlock reads its low variant for video thumbnails.
	 */
	public ModuleImage getImages() { return mImage; }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mSelf);
		dest.writeString(mAudioUrl);
		dest.writeString(mImageLow);
		dest.writeString(mImageNormal);
		dest.writeString(mVideoUrl);
		// Nested objects carry their class name; the constructor loads ModuleImage and Report with
		// their own class loaders to read them back.
		dest.writeParcelable(mImage, flags);
		dest.writeString(mUser);
		dest.writeParcelable(mReport, flags);
		dest.writeString(mCrowdSourceImage);
		dest.writeString(mUserImage);
	}

	public static final Creator<ModuleBlockLinks> CREATOR = new Creator<ModuleBlockLinks>() {
		@Override
		public ModuleBlockLinks createFromParcel(Parcel source) {
			return new ModuleBlockLinks(source);
		}

		@Override
		public ModuleBlockLinks[] newArray(int size) {
			return new ModuleBlockLinks[size];
		}
	};

	ModuleBlockLinks(Parcel in) {
		mSelf = in.readString();
		mAudioUrl = in.readString();
		mImageLow = in.readString();
		mImageNormal = in.readString();
		mVideoUrl = in.readString();
        mImage = in.readParcelable(ModuleImage.class.getClassLoader());
		mUser = in.readString();
		mReport = in.readParcelable(Report.class.getClassLoader());
		mCrowdSourceImage = in.readString();
		mUserImage = in.readString();
	}

	public String getImageLow() {
		return mImageLow;
	}

	public String getAudioUrl() {
		return mAudioUrl;
	}

	public String getImageNormal() {
		return mImageNormal;
	}

	public String getVideoUrl() {
		return mVideoUrl;
	}

	public Report getReport() {
		return mReport;
	}

	public String getCrowdsourceImage() {
		return mCrowdSourceImage;
	}

	public String getUserImage() {
		return mUserImage;
	}
}
