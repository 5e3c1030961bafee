package nz.co.dradevex.sdk.models.building;

import com.google.gson.annotations.SerializedName;

/**
 * A building of an organization, as the menu batch loads it.
 */
public class Building {

    @SerializedName("uid") private String mUid;

    public String getUid() {
        return mUid;
    }
}
