/*
 * Holds an entity's link strings, three EntityImage sets and a Report. Gson fills them from the
 * JSON keys in the annotations, and the class travels between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the thirteen fields in the same order and
 * with the same kind of call. That order is not the declaration order, so a new field must go in
 * the same place in both. Getters return stored values unchanged, and null where a key was absent.
 */
package nz.co.dradevex.sdk.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import nz.co.dradevex.sdk.models.Report;

public class EntityLinks implements Parcelable {

	/**
	 * The JSON "like" value, returned by getLikeUrl.
	 */
	@SerializedName("like") private String mLike;
	@SerializedName("image_profile") private EntityImage mProfile;
	@SerializedName("image_cover") private EntityImage mCover;
	@SerializedName("image_explore") private EntityImage mExplore;
	@SerializedName("image_background") private String mImageBackground;
	@SerializedName("self") private String mSelf;
	@SerializedName("event") private String mEvent;
	@SerializedName("story") private String mStory;
	@SerializedName("exhibit") private String mExhibit;
	@SerializedName("module") private String mModules;
	@SerializedName("building") private String mBuilding;
	@SerializedName("product") private String mProduct;
	@SerializedName("report") private Report mReport;

	/**
	 * Rebuilds instances through the package-private Parcel constructor; newArray only allocates
	 * an array of nulls.
	 */
	public static final Parcelable.Creator<EntityLinks> CREATOR
			= new Parcelable.Creator<EntityLinks>() {
		public EntityLinks createFromParcel(Parcel in) {
			return new EntityLinks(in);
		}

		public EntityLinks[] newArray(int size) {
			return new EntityLinks[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Strings, then images, then more strings: swapping a line here without the matching swap
		// in the constructor shifts every later field into the wrong slot.
		out.writeString(mExhibit);
		out.writeString(mModules);
		out.writeString(mStory);
		out.writeString(mLike);
		out.writeParcelable(mProfile, flags);
		out.writeParcelable(mCover, flags);
		out.writeParcelable(mExplore, flags);
		out.writeString(mSelf);
		out.writeString(mEvent);
		out.writeString(mImageBackground);
		out.writeParcelable(mReport, flags);
		out.writeString(mProduct);
		out.writeString(mBuilding);
	}

	EntityLinks(Parcel in) {
		mExhibit = in.readString();
		mModules = in.readString();
		mStory = in.readString();
		mLike = in.readString();
		// Each nested Parcelable is read with its own class's loader so the platform can find its
		// CREATOR; a null written by writeParcelable reads back as null.
		mProfile = in.readParcelable(EntityImage.class.getClassLoader());
		mCover = in.readParcelable(EntityImage.class.getClassLoader());
		mExplore = in.readParcelable(EntityImage.class.getClassLoader());
		mSelf = in.readString();
		mEvent = in.readString();
		mImageBackground = in.readString();
		// Report sits between the background string and the product string, mirroring the write
		// order.
		mReport = in.readParcelable(Report.class.getClassLoader());
		mProduct = in.readString();
		mBuilding = in.readString();
	}

	public String getEvent() {
		return mEvent;
	}

	public String getExhibit() {
		return mExhibit;
	}

	public String getModules() {
		return mModules;
	}

	public EntityImage getProfile() {
		return mProfile;
	}

	public EntityImage getCover() {
		return mCover;
	}

	public EntityImage getExplore() {
		return mExplore;
	}

	public String getStory() {
		return mStory;
	}

	public String getSelf() {
		return mSelf;
	}

	public String getLikeUrl() {
		return mLike;
	}

	public String getImageBackground() {
		return mImageBackground;
	}

	public Report getReport() {
		return mReport;
	}

	public String getProduct() {
		return mProduct;
	}

	public String getBuilding() {
		return mBuilding;
	}
}
