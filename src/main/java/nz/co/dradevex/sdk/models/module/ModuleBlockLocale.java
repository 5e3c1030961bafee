/*
 * Holds the strings under a block's _attributes.locale: position, duration, price, date, time and
 * datetime, read by Gson and returned without parsing. ModuleBlock reads duration, position,
 * price, date and time through its attributes. The object can also travel through Android Parcels
 * as six strings.
 */
package nz.co.dradevex.sdk.models.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModuleBlockLocale implements Parcelable {

	@SerializedName("position")
	private String mPosition;

	@SerializedName("duration")
	private String mDuration;

	@SerializedName("price")
	private String mPrice;

	@SerializedName("date")
	private String mDate;

	@SerializedName("time")
	private String mTime;

	/**
	 * Declared last but written fourth, after price; the read and write order must agree, while
	 * the declaration order does not matter.
	 */
	@SerializedName("datetime")
	private String mDateTime;

	public String getDuration() {
		return mDuration;
	}

	public String getPosition() {
		return mPosition;
	}

	public String getPrice() {
		return mPrice;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes position, duration, price, datetime, date and time, in that order. The constructor
	 * reads back exactly these six in the same sequence.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mPosition);
		dest.writeString(mDuration);
		dest.writeString(mPrice);
		dest.writeString(mDateTime);
		dest.writeString(mDate);
		dest.writeString(mTime);
	}

	public static final Creator<ModuleBlockLocale> CREATOR = new Creator<ModuleBlockLocale>() {
		@Override
		public ModuleBlockLocale createFromParcel(Parcel source) {
			return new ModuleBlockLocale(source);
		}

		@Override
		public ModuleBlockLocale[] newArray(int size) {
			return new ModuleBlockLocale[size];
		}
	};

	/**
	 * Only CREATOR and same-package code can call this constructor.
	 */
	ModuleBlockLocale(Parcel in) {
		mPosition = in.readString();
		mDuration = in.readString();
		mPrice = in.readString();
		mDateTime = in.readString();
		mDate = in.readString();
		mTime = in.readString();
	}

	public String getDate() {
		return mDate;
	}

	public String getTime() {
		return mTime;
	}

	public String getDateTime() {
		return mDateTime;
	}
}
