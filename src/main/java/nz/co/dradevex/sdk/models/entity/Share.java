/*
 * Stores the email and Twitter share strings for an entity, mapped by Gson and parcelled in a
 * fixed order.
 */
package nz.co.dradevex.sdk.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Share implements Parcelable {

	@SerializedName("email") private String mEmail;
	@SerializedName("twitter") private String mTwitter;

	public static final Parcelable.Creator<Share> CREATOR
			= new Parcelable.Creator<Share>() {
		public Share createFromParcel(Parcel in) {
			return new Share(in);
		}

		public Share[] newArray(int size) {
			return new Share[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Twitter is written before email, the reverse of declaration order; the constructor
		// mirrors this, so both must change together.
		out.writeString(mTwitter);
		out.writeString(mEmail);
	}

	Share(Parcel in) {
		mTwitter = in.readString();
		mEmail = in.readString();
	}

	public String getEmail() {
		return mEmail;
	}

	public String getTwitter() {
		return mTwitter;
	}
}
