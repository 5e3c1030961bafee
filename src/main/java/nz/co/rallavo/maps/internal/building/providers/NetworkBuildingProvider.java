/*
 * Fetches building briefs and full buildings from a server with POST requests through the network
 * request provider. It parses each JSON reply, caches the results in two maps keyed by uid, and
 * reports to the caller's delegate on the main thread. Loading a building is a chain:
 * loadBuildingWithUid requests the building, and BuildingCallback stores the first building in the
 * reply and calls loadFloorMarkers. That starts one markers request per floor, and each
 * FloorMarkersCallback fills its floor, with the last one to finish posting success. Every request
 * sets respondOnMainThread(false), so parsing and cache writes happen off the main thread and each
 * delegate call is posted through the thread utils. The getters read only the caches, so they
 * return only what earlier loads have stored.
 */
package nz.co.rallavo.maps.internal.building.providers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nz.co.rallavo.maps.building.RallaVoBuilding;
import nz.co.rallavo.maps.building.RallaVoBuildingBrief;
import nz.co.rallavo.maps.building.RallaVoBuildingProvider;
import nz.co.rallavo.maps.building.RallaVoBuildingProvider.BuildingBriefsRequestDelegate;
import nz.co.rallavo.maps.building.RallaVoBuildingProvider.BuildingRequestDelegate;
import nz.co.rallavo.maps.building.RallaVoFloor;
import nz.co.rallavo.maps.building.RallaVoPointOfInterest;
import nz.co.rallavo.shared.network.contracts.NetworkRequestDelegate;
import nz.co.rallavo.shared.network.contracts.NetworkRequestProvider;
import nz.co.rallavo.shared.network.models.NetworkRequestProperties;
import nz.co.rallavo.shared.threadutils.contracts.ThreadUtilsProvider;

import org.json.JSONObject;

/**
 * A provider for rallavo buildings and briefs from a hosted server that uses a rallavo network provider for
 * network requests.
 */
public class NetworkBuildingProvider implements RallaVoBuildingProvider
{
    /**
     * Issues every request; each reply comes back to one of the nested callback objects.
     */
    private final NetworkRequestProvider mNetworkRequestProvider;
    /**
     * Package-visible so the nested callbacks can post their delegate calls to the main thread.
     */
    final ThreadUtilsProvider threadUtils;

    /**
     * Full buildings keyed by uid, filled by BuildingCallback; a later load of the same uid
     * replaces the entry.
     */
    final Map<String, RallaVoBuilding> buildingsByUid;
    /**
     * Briefs keyed by uid; this class only adds or replaces entries, so each successful list load
     * merges into what earlier loads stored.
     */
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
        // Posts with no parameters to the building-list endpoint, and BriefsCallback handles the
        // reply off the main thread.
        properties = NetworkRequestProperties.create().method(NetworkRequestProperties.Method.Post).respondOnMainThread(false).url("maps/building-list");
        mNetworkRequestProvider.startRequest(properties, new BriefsCallback(this, delegate));
    }

    @Override
    public void loadBuildingFromBrief(RallaVoBuildingBrief brief, BuildingRequestDelegate delegate)
    {
        // Only the brief's uid is used, so this behaves exactly like loading by that uid.
        loadBuildingWithUid(brief.getUid(), delegate);
    }

    @Override
    public void loadBuildingWithUid(String buildingUid, BuildingRequestDelegate delegate)
    {
        Map<String, String> map = new HashMap<String, String>();
        // The server selects the building by this single post parameter.
        map.put("building_uid", buildingUid);

        NetworkRequestProperties properties;
        properties = NetworkRequestProperties.create().method(NetworkRequestProperties.Method.Post).postParameters(map)
                .respondOnMainThread(false).url("maps/building");

        // BuildingCallback stores the building and chains into loadFloorMarkers before the
        // delegate hears anything.
        mNetworkRequestProvider.startRequest(properties, new BuildingCallback(this, delegate));
    }

    @Override
    public List<RallaVoBuilding> getAllBuildings()
    {
        // A fresh list, so callers can change it without touching the cache; its order follows the
        // HashMap and is not fixed.
        return new ArrayList<RallaVoBuilding>(buildingsByUid.values());
    }

    @Override
    public List<RallaVoBuildingBrief> getAllBuildingBriefs()
    {
        // A fresh list over the cached briefs, in no fixed order.
        return new ArrayList<RallaVoBuildingBrief>(briefsByUid.values());
    }

    @Override
    public RallaVoBuildingBrief getBuildingBriefWithUid(String s)
    {
        // Returns null when no brief with that uid has been loaded.
        return briefsByUid.get(s);
    }

    @Override
    public RallaVoBuilding getBuildingWithUid(String s)
    {
        // A building is cached as soon as its reply parses, before its floor markers arrive, so
        // this can return a building whose points of interest are not set yet.
        return buildingsByUid.get(s);
    }

    // Loads the markers of every floor of the building, then reports the building to the delegate
    final void loadFloorMarkers(RallaVoBuilding building, BuildingRequestDelegate delegate)
    {
        // With no floors there are no marker requests to wait for. Success is then posted to the
        // main thread at once, as the other paths report.
        if(building.getFloors().isEmpty())
            threadUtils.runOnMainThread(new Runnable()
            {
                @Override
                public void run()
                {
                    delegate.onSuccess(building);
                }
            });
        else
        {
            // A one-element array lets every floor callback of this building share and change the
            // same counter; a new counter for each call keeps separate loads of the same building
            // apart.
            int completedCount[] = {0};
            for(RallaVoFloor floor : building.getFloors())
            {
                Map<String, String> map = new HashMap<String, String>();
                map.put("building_uid", building.getUid());
                // The floor uid alone is not sent; the server gets both uids for every floor
                // request.
                map.put("floor_uid", floor.getUid());

                NetworkRequestProperties properties;
                properties = NetworkRequestProperties.create().method(NetworkRequestProperties.Method.Post).postParameters(map)
                        .respondOnMainThread(false).url("maps/markers?portal_info");

                // The requests run in parallel and may complete in any order; only the shared
                // count decides when success is reported.
                mNetworkRequestProvider.startRequest(properties, new FloorMarkersCallback(this, delegate, floor, completedCount, building));
            }
        }
    }

    // Request callback for getting basic building information
    static class BriefsCallback
        implements NetworkRequestDelegate
    {
        /**
         * Parses the reply body s, and the status code i is not used. A reply such as
         * {"error":false,"output":{"buildings":[...]}} yields a list of briefs. A non-boolean
         * error value, or a missing key, throws and is caught below.
         */
        @Override
        public void onRequestComplete(int i, String s)
        {
            List list = null;
            try
            {
                Gson gson = new Gson();
                JSONObject json = new JSONObject(s);
                if(!((Boolean)json.get("error")).booleanValue())
                    list = (List)gson.fromJson(((JSONObject)json.get("output")).get("buildings").toString(), RallaVoBuildingBrief.arrayListType);
            }
            catch(Exception exception)
            {
                // Any parsing failure is reported as a failure below
            }
            // A null list covers both a true error flag and any exception raised while parsing.
            if(list == null)
            {
                provider.threadUtils.runOnMainThread(new FailureReport(this));
                return;
            } else
            {
                // Briefs that share a uid overwrite each other, and the last one in the list wins.
                for(Iterator iterator = list.iterator(); iterator.hasNext();)
                {
                    RallaVoBuildingBrief brief = (RallaVoBuildingBrief)iterator.next();
                    provider.briefsByUid.put(brief.getUid(), brief);
                }
            }

            // Posted only after all briefs are stored, so the delegate and the getters see the
            // same set.
            provider.threadUtils.runOnMainThread(new SuccessReport(this));
        }

        /**
         * The status and body are ignored, so a server failure and a lost connection give the
         * delegate the same onFailure.
         */
        @Override
        public void onRequestFailed(int i, String s)
        {
            provider.threadUtils.runOnMainThread(new FailureReport(this));
        }

        @Override
        public void onConnectionFailed()
        {
            provider.threadUtils.runOnMainThread(new FailureReport(this));
        }

        /**
         * The provider whose caches and thread utils this callback uses.
         */
        final NetworkBuildingProvider provider;
        final BuildingBriefsRequestDelegate delegate;

        BriefsCallback(NetworkBuildingProvider provider, BuildingBriefsRequestDelegate delegate)
        {
            this.provider = provider;
            this.delegate = delegate;
        }

        /**
         * Holds the callback so the code that runs on the main thread can reach its delegate.
         */
        static class FailureReport
            implements Runnable
        {
            @Override
            public void run()
            {
                // Posted to the main thread when the briefs response has an error flag or fails to parse,
                // the server reports a request failure, or no connection could be made.
                parent.delegate.onFailure();
            }

            final BriefsCallback parent;

            FailureReport(BriefsCallback parent)
            {
                this.parent = parent;
            }
        }

        static class SuccessReport
            implements Runnable
        {
            @Override
            public void run()
            {
                // Hands over every cached brief, including ones from earlier loads, not just the
                // briefs in this reply.
                parent.delegate.onSuccess(new ArrayList(parent.provider.briefsByUid.values()));
            }

            final BriefsCallback parent;

            SuccessReport(BriefsCallback parent)
            {
                this.parent = parent;
            }
        }
    }

    // Request callback for getting building info
    static class BuildingCallback
        implements NetworkRequestDelegate
    {
        /**
         * The reply's "building" value is parsed as an array and only its first element is used;
         * an array of two buildings stores and loads only buildings[0].
         */
        @Override
        public void onRequestComplete(int i, String s)
        {
            RallaVoBuilding buildings[] = null;
            try
            {
                Gson gson = new Gson();
                JSONObject json = new JSONObject(s);
                if(!((Boolean)json.get("error")).booleanValue())
                    buildings = gson.fromJson(((JSONObject)json.get("output")).get("building").toString(), RallaVoBuilding[].class);
            }
            catch(Exception exception)
            {
                // Any parsing failure is reported as a failure below
            }
            // An empty array counts as a failure, the same as an error flag or a parse exception.
            if(buildings == null || buildings.length == 0)
            {
                provider.threadUtils.runOnMainThread(new FailureReport(this));
                return;
            } else
            {
                // Cached before the markers load, so the building stays in the cache even if a
                // floor request fails afterwards.
                provider.buildingsByUid.put(buildings[0].getUid(), buildings[0]);
                // No delegate call is made here; loadFloorMarkers or the floor callbacks report
                // the result.
                provider.loadFloorMarkers(buildings[0], delegate);
                return;
            }
        }

        @Override
        public void onRequestFailed(int i, String s)
        {
            provider.threadUtils.runOnMainThread(new FailureReport(this));
        }

        @Override
        public void onConnectionFailed()
        {
            provider.threadUtils.runOnMainThread(new FailureReport(this));
        }

        final NetworkBuildingProvider provider;
        final BuildingRequestDelegate delegate;

        BuildingCallback(NetworkBuildingProvider provider, BuildingRequestDelegate delegate)
        {
            this.provider = provider;
            this.delegate = delegate;
        }

        static class FailureReport
            implements Runnable
        {
            @Override
            public void run()
            {
                // Posted to the main thread when the building response has an error flag, no building, or
                // fails to parse, the server reports a request failure, or no connection could be made.
                parent.delegate.onFailure();
            }

            final BuildingCallback parent;

            FailureReport(BuildingCallback parent)
            {
                this.parent = parent;
            }
        }
    }

    // Request callback for getting a floor's markers
    static class FloorMarkersCallback
        implements NetworkRequestDelegate
    {
        /**
         * Parses one floor's markers from output.floor.markers, stamps them with the floor level,
         * and counts the floor as done.
         */
        @Override
        public void onRequestComplete(int i, String s)
        {
            List list = null;
            try
            {
                // Each marker is built by PointOfInterestDeserializer, so a marker without
                // marker_uid throws, is caught below, and fails the whole floor.
                Gson gson = (new GsonBuilder()).registerTypeAdapter(RallaVoPointOfInterest.class, new PointOfInterestDeserializer()).create();
                JSONObject json = new JSONObject(s);
                if(!((Boolean)json.get("error")).booleanValue())
                {
                    list = (List)gson.fromJson(((JSONObject)((JSONObject)json.get("output")).get("floor")).get("markers").toString(), RallaVoPointOfInterest.arrayListType);
                }
            }
            catch(Exception exception)
            {
                // Any parsing failure is reported as a failure below
            }
            if(list == null)
            {
                provider.threadUtils.runOnMainThread(new FailureReport(this));
                return;
            }
            // Each point is given this floor's level, because the markers in the reply do not
            // carry it.
            Iterator iterator = list.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                ((RallaVoPointOfInterest)iterator.next()).setBuildingLevel(floor.getLevel());
            } while(true);
            // The floor is filled before it is counted, so when success is posted every counted
            // floor already holds its points.
            floor.setPointsOfInterest(list);
            // All floor requests of one building share this counter. A floor whose request fails never
            // increments it and reports its own onFailure instead. The responses arrive on several
            // threads at once, so the count is kept under its lock.
            synchronized(completedCount)
            {
                // With three floors, the replies raise the count to 1, 2 and 3 in whatever order
                // they arrive, and only the reply that makes it 3 posts success. If one floor
                // fails, the count stops at 2 and success is never posted.
                completedCount[0]++;
                // Success is reported once the markers of every floor have loaded
                if(completedCount[0] == building.getFloors().size())
                    provider.threadUtils.runOnMainThread(new SuccessReport(this));
            }
        }

        @Override
        public void onRequestFailed(int i, String s)
        {
            provider.threadUtils.runOnMainThread(new FailureReport(this));
        }

        @Override
        public void onConnectionFailed()
        {
            provider.threadUtils.runOnMainThread(new FailureReport(this));
        }

        final NetworkBuildingProvider provider;
        final BuildingRequestDelegate delegate;
        /**
         * The floor this reply fills.
         */
        final RallaVoFloor floor;
        /**
         * Shared with the sibling callbacks of the same load; it is read and written only while
         * locked on the array itself.
         */
        final int completedCount[];
        /**
         * Its floor count sets the target for the counter, and success hands it to the delegate.
         */
        final RallaVoBuilding building;

        FloorMarkersCallback(NetworkBuildingProvider provider, BuildingRequestDelegate delegate,
                RallaVoFloor floor, int completedCount[], RallaVoBuilding building)
        {
            this.provider = provider;
            this.delegate = delegate;
            this.floor = floor;
            this.completedCount = completedCount;
            this.building = building;
        }

        static class FailureReport
            implements Runnable
        {
            @Override
            public void run()
            {
                // Posted to the main thread when the markers response has an error flag or fails to parse,
                // the server reports a request failure, or no connection could be made.
                parent.delegate.onFailure();
            }

            final FloorMarkersCallback parent;

            FailureReport(FloorMarkersCallback parent)
            {
                this.parent = parent;
            }
        }

        static class SuccessReport
            implements Runnable
        {
            @Override
            public void run()
            {
                // The delegate receives the same building object that was cached, now with points
                // set on each floor.
                parent.delegate.onSuccess(parent.building);
            }

            final FloorMarkersCallback parent;

            SuccessReport(FloorMarkersCallback parent)
            {
                this.parent = parent;
            }
        }
    }
}
