/*
 * Holds the detail message Gson reads from an error body and carries it across Android Parcels as
 * one string.
 */
package nz.co.dradevex.sdk.models.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse implements Parcelable {

	@SerializedName("detail")
	private String mDetail;

	public String getErorDetail() {
		return mDetail;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mDetail);
	}

	/**
	 * Reads the single string writeToParcel writes; adding a field means adding it to both, in the
	 * same position.
	 */
	ErrorResponse(Parcel in) {
		mDetail = in.readString();
	}

	public static final Creator<ErrorResponse> CREATOR = new Creator<ErrorResponse>() {
		@Override
		public ErrorResponse createFromParcel(Parcel source) {
			return new ErrorResponse(source);
		}

		@Override
		public ErrorResponse[] newArray(int size) {
			return new ErrorResponse[size];
		}
	};
}
