package nz.co.rallavo.maps.internal.building.providers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Iterator;
import java.util.List;

import nz.co.rallavo.maps.building.RallaVoBuilding;
import nz.co.rallavo.maps.building.RallaVoBuildingProvider.BuildingRequestDelegate;
import nz.co.rallavo.maps.building.RallaVoFloor;
import nz.co.rallavo.maps.building.RallaVoPointOfInterest;
import nz.co.rallavo.shared.network.contracts.NetworkRequestDelegate;

import org.json.JSONObject;

// Request callback for getting a floor's markers
class NetworkBuildingProvider$3
    implements NetworkRequestDelegate
{
    @Override
    public void onRequestComplete(int i, String s)
    {
        List list = null;
        try
        {
            // A custom deserializer is registered because markers need field-by-field mapping,
            // with a fallback marker type and story custom data.
            Gson gson = (new GsonBuilder()).registerTypeAdapter(RallaVoPointOfInterest.class, new PointOfInterestDeserializer()).create();
            JSONObject json = new JSONObject(s);
            if(!((Boolean)json.get("error")).booleanValue())
            {
                // Expects output.floor.markers. A missing level or a wrong type throws, which
                // leaves the list null.
                list = (List)gson.fromJson(((JSONObject)((JSONObject)json.get("output")).get("floor")).get("markers").toString(), RallaVoPointOfInterest.arrayListType);
            }
        }
        catch(Exception exception)
        {
            // Any parsing failure is reported as a failure below
        }
        if(list == null)
        {
            provider.threadUtils.runOnMainThread(new NetworkBuildingProvider$3$1(this));
            return;
        }
        // Every marker is tagged with the level of the floor it was requested for.
        Iterator iterator = list.iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            ((RallaVoPointOfInterest)iterator.next()).setBuildingLevel(floor.getLevel());
        } while(true);
        floor.setPointsOfInterest(list);
        // All floor requests of one building share this counter. A floor whose request fails never
        // increments it and reports its own onFailure instead.
        completedCount[0]++;
        // Success is reported once the markers of every floor have loaded
        if(completedCount[0] == building.getFloors().size())
            provider.threadUtils.runOnMainThread(new NetworkBuildingProvider$3$2(this));
    }

    @Override
    public void onRequestFailed(int i, String s)
    {
        provider.threadUtils.runOnMainThread(new NetworkBuildingProvider$3$3(this));
    }

    @Override
    public void onConnectionFailed()
    {
        provider.threadUtils.runOnMainThread(new NetworkBuildingProvider$3$4(this));
    }

    final NetworkBuildingProvider provider;
    final BuildingRequestDelegate delegate;
    final RallaVoFloor floor;
    /**
     * A one-element array, so every floor callback of a building updates the same count.
     */
    final int completedCount[];
    final RallaVoBuilding building;

    NetworkBuildingProvider$3(NetworkBuildingProvider provider, BuildingRequestDelegate delegate,
            RallaVoFloor floor, int completedCount[], RallaVoBuilding building)
    {
        this.provider = provider;
        this.delegate = delegate;
        this.floor = floor;
        this.completedCount = completedCount;
        this.building = building;
    }
}
