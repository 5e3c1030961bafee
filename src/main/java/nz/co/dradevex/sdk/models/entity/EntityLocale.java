/*
 * Carries an entity's distance, counts, share values, tour and tabs, mapped by Gson and moved
 * between components as a Parcelable. Among these models only this one has setters: the stories
 * and like-count strings can be replaced after creation, and the new values are what the next
 * writeToParcel sends. The write and read sequences must stay aligned field by field.
 */
package nz.co.dradevex.sdk.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EntityLocale implements Parcelable {

	@SerializedName("distance") private String mDistance;
	@SerializedName("stories") private String mStories;
	@SerializedName("share") private Share mShare;
	@SerializedName("next_date") private String mNextDate;
	@SerializedName("like_count") private String mLikeCount;
	@SerializedName("tour") private Tour mTour;
	/**
	 * Package-private, unlike the other fields, so code in this package can read or replace the
	 * list directly; getTabs hands out this same list object.
	 */
	@SerializedName("tabs") ArrayList<EntityTab> tabs;

	public static final Parcelable.Creator<EntityLocale> CREATOR
			= new Parcelable.Creator<EntityLocale>() {
		public EntityLocale createFromParcel(Parcel in) {
			return new EntityLocale(in);
		}

		public EntityLocale[] newArray(int size) {
			return new EntityLocale[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(mDistance);
		out.writeString(mStories);
		out.writeParcelable(mShare, flags);
		out.writeString(mNextDate);
		out.writeString(mLikeCount);
		out.writeParcelable(mTour, flags);
		// writeList records each element's class, so readArrayList below needs EntityTab's class
		// loader to rebuild them; a null list comes back as null.
		out.writeList(tabs);
	}

	EntityLocale(Parcel in) {

		mDistance = in.readString();
		mStories = in.readString();
		mShare = in.readParcelable(Share.class.getClassLoader());
		mNextDate = in.readString();
		mLikeCount = in.readString();
		mTour = in.readParcelable(Tour.class.getClassLoader());
		tabs = in.readArrayList(EntityTab.class.getClassLoader());
	}

	public String getDistance() {
		return mDistance;
	}

	public String getStories() {
		return mStories;
	}

	public void setStories(String stories) {
		this.mStories = stories;
	}

	public Share getShare() {
		return mShare;
	}

	public String getNextDate() {
		return mNextDate;
	}

	public String getLikeCount() {
		return mLikeCount;
	}

	public void setLikeCount(String likeCount) {
		this.mLikeCount = likeCount;
	}

	public Tour getTour() {
		return mTour;
	}

	public ArrayList<EntityTab> getTabs() {
		return tabs;
	}
}
