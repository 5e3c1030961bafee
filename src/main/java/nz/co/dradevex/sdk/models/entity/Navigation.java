/*
 * Holds the JSON "previous" and "next" strings, parsed by Gson and parcelled as previous then
 * next.
 */
package nz.co.dradevex.sdk.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Navigation implements Parcelable {

	@SerializedName("previous") private String mPrevious;
	@SerializedName("next") private String mNext;

	public static final Parcelable.Creator<Navigation> CREATOR
			= new Parcelable.Creator<Navigation>() {
		public Navigation createFromParcel(Parcel in) {
			return new Navigation(in);
		}

		public Navigation[] newArray(int size) {
			return new Navigation[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Both fields are strings, so reversing this order without changing the constructor would
		// not fail; getNext would return the previous value instead.
		out.writeString(mPrevious);
		out.writeString(mNext);
	}

	Navigation(Parcel in) {
		mPrevious = in.readString();
		mNext = in.readString();
	}

	public String getNext() {
		return mNext;
	}

	public String getPrevious() {
		return mPrevious;
	}
}
