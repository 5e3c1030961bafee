package nz.co.rallavo.maps.internal.building.providers;

import com.google.gson.Gson;

import nz.co.rallavo.maps.building.RallaVoBuilding;
import nz.co.rallavo.maps.building.RallaVoBuildingProvider.BuildingRequestDelegate;
import nz.co.rallavo.shared.network.contracts.NetworkRequestDelegate;

import org.json.JSONObject;

// Request callback for getting building info
class NetworkBuildingProvider$2
    implements NetworkRequestDelegate
{
    @Override
    public void onRequestComplete(int i, String s)
    {
        RallaVoBuilding buildings[] = null;
        try
        {
            Gson gson = new Gson();
            JSONObject json = new JSONObject(s);
            // An error flag, a missing key or a parse error leaves the array null, and that is
            // reported as a failure below.
            if(!((Boolean)json.get("error")).booleanValue())
                buildings = gson.fromJson(((JSONObject)json.get("output")).get("building").toString(), RallaVoBuilding[].class);
        }
        catch(Exception exception)
        {
            // Any parsing failure is reported as a failure below
        }
        if(buildings == null || buildings.length == 0)
        {
            provider.threadUtils.runOnMainThread(new NetworkBuildingProvider$2$1(this));
            return;
        } else
        {
            // Only the first building in the array is cached and loaded. It is cached before its
            // floor markers have loaded.
            provider.buildingsByUid.put(buildings[0].getUid(), buildings[0]);
            // Success is not reported here. loadFloorMarkers reports it once the markers of every
            // floor have loaded.
            provider.loadFloorMarkers(buildings[0], delegate);
            return;
        }
    }

    @Override
    public void onRequestFailed(int i, String s)
    {
        provider.threadUtils.runOnMainThread(new NetworkBuildingProvider$2$2(this));
    }

    @Override
    public void onConnectionFailed()
    {
        provider.threadUtils.runOnMainThread(new NetworkBuildingProvider$2$3(this));
    }

    final NetworkBuildingProvider provider;
    final BuildingRequestDelegate delegate;

    NetworkBuildingProvider$2(NetworkBuildingProvider provider, BuildingRequestDelegate delegate)
    {
        this.provider = provider;
        this.delegate = delegate;
    }
}
