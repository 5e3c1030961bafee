/*
 * Holds a module's _attributes: a locale object and the is_open_now flag, both carried through
 * Android Parcels. The open-status, remaining-time and badge getters delegate to the locale and
 * return null when it is absent.
 */
package nz.co.dradevex.sdk.models.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModuleAttributes implements Parcelable {

	@SerializedName("locale")
	private ModuleLocale mLocal;

    @SerializedName("is_open_now")
    private boolean mOpenNow;

    @Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(mLocal, flags);
		// The boolean travels as a byte, 1 or 0, written after the locale; the constructor reads
		// back any nonzero byte as true.
		dest.writeByte((byte) (mOpenNow ? 1 : 0));
	}

	public static final Creator<ModuleAttributes> CREATOR = new Creator<ModuleAttributes>() {
		@Override
		public ModuleAttributes createFromParcel(Parcel source) {
			return new ModuleAttributes(source);
		}

		@Override
		public ModuleAttributes[] newArray(int size) {
			return new ModuleAttributes[size];
		}
	};

	/**
	 * Must read in the order writeToParcel writes: locale first, then the flag byte.
	 */
	ModuleAttributes(Parcel in) {
		mLocal = in.readParcelable(ModuleLocale.class.getClassLoader());
		mOpenNow = in.readByte() != 0;
	}

	public ModuleLocale getLocal() {
		return mLocal;
	}

    public boolean getOpenNow(){
        return mOpenNow;
    }

	public String getOpenStatus() {
		return mLocal != null ? mLocal.getOpenStatus() : null;
	}

	public String getOpenRemain() {
		return mLocal != null ? mLocal.getOpenRemain() : null;
	}

	public Badge getBadge() {
		return mLocal != null ? mLocal.getBadge() : null;
	}
}
