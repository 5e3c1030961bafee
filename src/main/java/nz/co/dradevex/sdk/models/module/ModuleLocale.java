/*
 * Holds a module's locale display texts (expand, shrink, distance and button text) plus a nested
 * local status, parsed from JSON and carried through a Parcel. The getters return the texts and
 * unwrap the status into its status text, its time remaining and its Badge, and each of those
 * returns null when no status was sent.
 */
package nz.co.dradevex.sdk.models.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

public class ModuleLocale implements Parcelable {

    @SerializedName("text_expand")
    private String mTextExpand;
    @SerializedName("text_shrink")
    private String mTextShrink;
    @SerializedName("distance")
    private String mDistance;
    @SerializedName("status")
    private ModuleLocalStatus mStatus;
    @SerializedName("button_text")
    private String mButtonText;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order expand, shrink, distance, button text, status. The constructor
        // reads the same values in that order.
        dest.writeString(mTextExpand);
        dest.writeString(mTextShrink);
        dest.writeString(mDistance);
        dest.writeString(mButtonText);
        // ModuleLocalStatus is Serializable rather than Parcelable, so writeValue records a type
        // tag and writes it through Java serialization; a null status is tagged as null and comes
        // back null.
        dest.writeValue(mStatus);
    }

    public static final Parcelable.Creator<ModuleLocale> CREATOR = new Parcelable.Creator<ModuleLocale>() {
        @Override
        public ModuleLocale createFromParcel(Parcel source) {
            return new ModuleLocale(source);
        }

        @Override
        public ModuleLocale[] newArray(int size) {
            return new ModuleLocale[size];
        }
    };

    ModuleLocale(Parcel source) {
        mTextExpand = source.readString();
        mTextShrink = source.readString();
        mDistance = source.readString();
        mButtonText = source.readString();
        // readValue returns Object, hence the cast, and the class loader is used to resolve the
        // serialized class.
        mStatus = (ModuleLocalStatus) source.readValue(ModuleLocalStatus.class.getClassLoader());
    }

    public String getButtonText() {
        return mButtonText;
    }

    public String getShrinkText() {
        return mTextShrink;
    }

    public String getExpandText() {
        // Unlike the other text getters, the expand text is passed through
        // DateTimeUtils.nullToEmpty before it is returned.
        return DateTimeUtils.nullToEmpty(mTextExpand);
    }

    public String getDistanceText() {
        return mDistance;
    }

    public String getOpenStatus() {
        return mStatus != null ? mStatus.getStatus() : null;
    }

    public String getOpenRemain() {
        return mStatus != null ? mStatus.getRemain() : null;
    }

    public Badge getBadge() {
        return mStatus != null ? mStatus.getBadge() : null;
    }
}
