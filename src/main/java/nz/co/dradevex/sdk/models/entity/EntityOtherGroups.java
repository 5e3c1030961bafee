/*
 * Wraps the single JSON "artist" string and parcels it as one string, so the write and read sides
 * cannot drift apart.
 */
package nz.co.dradevex.sdk.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EntityOtherGroups implements Parcelable {

	@SerializedName("artist") private String mArtist;

	public static final Parcelable.Creator<EntityOtherGroups> CREATOR
			= new Parcelable.Creator<EntityOtherGroups>() {
		public EntityOtherGroups createFromParcel(Parcel in) {
			return new EntityOtherGroups(in);
		}

		public EntityOtherGroups[] newArray(int size) {
			return new EntityOtherGroups[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(mArtist);
	}

	EntityOtherGroups(Parcel in) {
		mArtist = in.readString();
	}

	/**
	 * Gives an empty string instead of null when the key was missing or the parcel held null,
	 * letting callers skip a null check.
	 */
	public String getArtist() {
		return mArtist == null ? "" : mArtist;
	}
}
