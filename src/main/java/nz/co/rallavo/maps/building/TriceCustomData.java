/*
 * String-to-string map of extra marker attributes, read by Gson from a custom_data JSON key and
 * parcelled as a single map. Both constructors start from a fresh HashMap, and readMap adds
 * entries into the map it is given, so a parcel fills an empty map.
 */
package nz.co.rallavo.maps.building;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class TriceCustomData implements Parcelable {
    @Expose
    @SerializedName("custom_data")
    protected HashMap<String, String> mHashMapData = new HashMap<>();

    public TriceCustomData() {
        mHashMapData = new HashMap<>();
    }

    TriceCustomData(Parcel parcel) {
        mHashMapData = new HashMap<>();
        parcel.readMap(mHashMapData, String.class.getClassLoader());
    }

    public HashMap<String, String> getCustomData() {
        return mHashMapData;
    }

    public String getCustomDataByKey(String key) {
        // Returns null both for a missing key and for a key stored with a null value, so callers
        // cannot tell the two apart from the result.
        return mHashMapData.containsKey(key) ? mHashMapData.get(key) : null;
    }

    public void addCustomData(String key, String value) {
        mHashMapData.put(key, value);
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(mHashMapData);
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<TriceCustomData> CREATOR = new Creator<TriceCustomData>() {

        public TriceCustomData createFromParcel(Parcel in) {
            return new TriceCustomData(in);
        }

        public TriceCustomData[] newArray(int size) {
            return new TriceCustomData[size];
        }
    };
}
