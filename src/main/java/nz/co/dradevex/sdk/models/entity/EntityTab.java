/*
 * Describes one entity tab: its key, its label and whether it is the default, as read by Gson and
 * parcelled field by field.
 */
package nz.co.dradevex.sdk.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EntityTab implements Parcelable {

	@SerializedName("key") private String mKey;
	@SerializedName("label") private String mLabel;
	/**
	 * A missing "default" key leaves this at Java's false.
	 */
	@SerializedName("default") private boolean mDefault;

	public static final Parcelable.Creator<EntityTab> CREATOR
			= new Parcelable.Creator<EntityTab>() {
		public EntityTab createFromParcel(Parcel in) {
			return new EntityTab(in);
		}

		public EntityTab[] newArray(int size) {
			return new EntityTab[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(mKey);
		out.writeString(mLabel);
		// The flag travels as one byte, 1 for true and 0 for false, and the reader treats any
		// non-zero byte as true.
		out.writeByte((byte) (mDefault ? 1 : 0));
	}

	EntityTab(Parcel in) {
		mKey = in.readString();
		mLabel = in.readString();
		mDefault = in.readByte() != 0;
	}

	public String getKey() {
		return mKey;
	}

	public String getLabel() {
		return mLabel;
	}

	public boolean getDefault() {
		return mDefault;
	}
}
