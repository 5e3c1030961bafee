/*
 * Wrapper that Gson fills from a response's "data" array; the list is null if that key is missing.
 */
package nz.co.dradevex.sdk.models.building;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The buildings of an organization (`entity/organization/<uid>/building`).
 */
public class Buildings {

    @SerializedName("data") private List<Building> mBuildings;

    public List<Building> getBuildingsList() {
        return mBuildings;
    }
}
