/*
 * Holds a question's text and icon strings read from JSON, and parcels them as two strings, text
 * then icon, which the constructor reads back in the same order.
 */
package nz.co.dradevex.sdk.models.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModuleQuestion implements Parcelable {

    @SerializedName("text")
    private String mText;
    @SerializedName("icon")
    private String mIcon;

    public String getText() {
        return mText;
    }

    public String getIcon() {
        return mIcon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mText);
        dest.writeString(mIcon);
    }

    public static final Parcelable.Creator<ModuleQuestion> CREATOR = new Parcelable.Creator<ModuleQuestion>() {
        @Override
        public ModuleQuestion createFromParcel(Parcel source) {
            return new ModuleQuestion(source);
        }

        @Override
        public ModuleQuestion[] newArray(int size) {
            return new ModuleQuestion[size];
        }
    };

    ModuleQuestion(Parcel source) {
        // The first string read is the text and the second is the icon, matching writeToParcel; a
        // null in either comes back as null.
        mText = source.readString();
        mIcon = source.readString();
    }
}
