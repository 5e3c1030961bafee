package nz.co.rallavo.maps.internal.building.providers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nz.co.rallavo.maps.building.RallaVoBuilding;
import nz.co.rallavo.maps.building.RallaVoBuildingBrief;
import nz.co.rallavo.maps.building.RallaVoBuildingProvider;
import nz.co.rallavo.maps.building.RallaVoBuildingProvider.BuildingBriefsRequestDelegate;
import nz.co.rallavo.maps.building.RallaVoBuildingProvider.BuildingRequestDelegate;
import nz.co.rallavo.maps.building.RallaVoFloor;
import nz.co.rallavo.shared.network.contracts.NetworkRequestProvider;
import nz.co.rallavo.shared.network.models.NetworkRequestProperties;
import nz.co.rallavo.shared.network.models.NetworkRequestProperties$Method;
import nz.co.rallavo.shared.threadutils.contracts.ThreadUtilsProvider;

/**
 * A provider for rallavo buildings and briefs from a hosted server that uses a rallavo network provider for
 * network requests.
 */
public class NetworkBuildingProvider implements RallaVoBuildingProvider
{
    private final NetworkRequestProvider mNetworkRequestProvider;
    /**
     * Used by the request callbacks to report to delegates on the main thread.
     */
    final ThreadUtilsProvider threadUtils;

    /**
     * Caches filled by the request callbacks. They are keyed by uid, so a repeated uid replaces
     * the earlier entry.
     */
    final Map<String, RallaVoBuilding> buildingsByUid;
    final Map<String, RallaVoBuildingBrief> briefsByUid;

    public NetworkBuildingProvider(NetworkRequestProvider networkRequestProvider, ThreadUtilsProvider threadUtilsProvider)
    {
        mNetworkRequestProvider = networkRequestProvider;

        threadUtils = threadUtilsProvider;
        buildingsByUid = new HashMap<String, RallaVoBuilding>();
        briefsByUid = new HashMap<String, RallaVoBuildingBrief>();
    }

    @Override
    public void loadBuildingsBriefs(BuildingBriefsRequestDelegate delegate)
    {
        NetworkRequestProperties properties;
        // The response is handled off the main thread. The callbacks post to the main thread
        // themselves before calling the delegate.
        properties = NetworkRequestProperties.create().method(NetworkRequestProperties$Method.Post).respondOnMainThread(false).url("maps/building-list");
        mNetworkRequestProvider.startRequest(properties, new NetworkBuildingProvider$1(this, delegate));
    }

    @Override
    public void loadBuildingFromBrief(RallaVoBuildingBrief brief, BuildingRequestDelegate delegate)
    {
        // Only the brief's uid is used. The building is always fetched from the server, never
        // taken from the cache.
        loadBuildingWithUid(brief.getUid(), delegate);
    }

    @Override
    public void loadBuildingWithUid(String buildingUid, BuildingRequestDelegate delegate)
    {
        Map<String, String> map = new HashMap<String, String>();
        map.put("building_uid", buildingUid);

        NetworkRequestProperties properties;
        properties = NetworkRequestProperties.create().method(NetworkRequestProperties$Method.Post).postParameters(map)
                .respondOnMainThread(false).url("maps/building");

        mNetworkRequestProvider.startRequest(properties, new NetworkBuildingProvider$2(this, delegate));
    }

    @Override
    public List<RallaVoBuilding> getAllBuildings()
    {
        // Returns a copy, so callers can change the list without changing the cache.
        return new ArrayList<RallaVoBuilding>(buildingsByUid.values());
    }

    @Override
    public List<RallaVoBuildingBrief> getAllBuildingBriefs()
    {
        return new ArrayList<RallaVoBuildingBrief>(briefsByUid.values());
    }

    @Override
    public RallaVoBuildingBrief getBuildingBriefWithUid(String s)
    {
        // Returns null when no brief with that uid has been loaded.
        return (RallaVoBuildingBrief)briefsByUid.get(s);
    }

    @Override
    public RallaVoBuilding getBuildingWithUid(String s)
    {
        return buildingsByUid.get(s);
    }

    // Loads the markers of every floor of the building, then reports the building to the delegate
    final void loadFloorMarkers(RallaVoBuilding building, BuildingRequestDelegate delegate)
    {
        // With no floors there are no marker requests to wait for. Success is then reported at
        // once, on the calling thread, not posted to the main thread.
        if(building.getFloors().isEmpty())
            delegate.onSuccess(building);
        else
        {
            // A shared counter for all the floor requests of this building. The floor that brings
            // it to the number of floors triggers onSuccess.
            int completedCount[] = {0};
            for(RallaVoFloor floor : building.getFloors())
            {
                Map<String, String> map = new HashMap<String, String>();
                map.put("building_uid", building.getUid());
                map.put("floor_uid", floor.getUid());

                NetworkRequestProperties properties;
                properties = NetworkRequestProperties.create().method(NetworkRequestProperties$Method.Post).postParameters(map)
                        .respondOnMainThread(false).url("maps/markers?portal_info");

                // All floor requests start together, so they can complete in any order.
                mNetworkRequestProvider.startRequest(properties, new NetworkBuildingProvider$3(this, delegate, floor, completedCount, building));
            }
        }
    }
}
