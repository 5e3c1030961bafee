/*
 * Describes an entity's parent as five plain strings (name, region, country, uid, background
 * image) mapped by Gson and parcelled in one fixed order.
 */
package nz.co.dradevex.sdk.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EntityParent implements Parcelable {

	@SerializedName("country") private String mCountry;
	@SerializedName("name") private String mName;
	@SerializedName("region") private String mRegion;
	@SerializedName("uid") private String mUid;
	@SerializedName("image_background") private String mImageBackground;

	public static final Parcelable.Creator<EntityParent> CREATOR
			= new Parcelable.Creator<EntityParent>() {
		public EntityParent createFromParcel(Parcel in) {
			return new EntityParent(in);
		}

		public EntityParent[] newArray(int size) {
			return new EntityParent[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The order is name, region, country, uid, background, not declaration order, and the
		// constructor reads in exactly this order. Because every field is a String, a mismatch
		// would not throw; it would silently swap values, for example the region ending up in
		// mName.
		out.writeString(mName);
		out.writeString(mRegion);
		out.writeString(mCountry);
		out.writeString(mUid);
		out.writeString(mImageBackground);
	}

	EntityParent(Parcel in) {
		mName = in.readString();
		mRegion = in.readString();
		mCountry = in.readString();
		mUid = in.readString();
		mImageBackground = in.readString();
	}

	public String getRegion() {
		return mRegion;
	}

	public String getCountry() {
		return mCountry;
	}

	public String getName() {
		return mName;
	}

	public String getUid() {
		return mUid;
	}

	public String getImageBackground() {
		return mImageBackground;
	}
}
