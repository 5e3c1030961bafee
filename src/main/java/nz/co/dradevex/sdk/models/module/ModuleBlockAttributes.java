/*
 * Wraps a block's _attributes: a locale object with localized texts and a user object, both parsed
 * by Gson. Both travel through Android Parcels as nested Parcelables, written and read locale
 * first, then user.
 */
package nz.co.dradevex.sdk.models.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModuleBlockAttributes implements Parcelable {

	@SerializedName("locale")
	private ModuleBlockLocale mModuleBlockLocal;

	@SerializedName("user")
	private ModuleBlockUser mModuleBlockUser;

	public ModuleBlockLocale getLocale() {
		return mModuleBlockLocal;
	}

	public ModuleBlockUser getUser() {
		return mModuleBlockUser;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(mModuleBlockLocal, flags);
		dest.writeParcelable(mModuleBlockUser, flags);
	}

	public static final Creator<ModuleBlockAttributes> CREATOR = new Creator<ModuleBlockAttributes>() {
		@Override
		public ModuleBlockAttributes createFromParcel(Parcel source) {
			return new ModuleBlockAttributes(source);
		}

		@Override
		public ModuleBlockAttributes[] newArray(int size) {
			return new ModuleBlockAttributes[size];
		}
	};

	/**
	 * The read order must match writeToParcel; a sub-object written as null comes back null, so
	 * getLocale and getUser may return null.
	 */
	ModuleBlockAttributes(Parcel in) {
		mModuleBlockLocal = in.readParcelable(ModuleBlockLocale.class
					.getClassLoader());
		mModuleBlockUser = in.readParcelable(ModuleBlockUser.class.getClassLoader());
	}
}
