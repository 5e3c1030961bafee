package nz.co.rallavo.maps;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import nz.co.rallavo.maps.building.RallaVoBuilding;
import nz.co.rallavo.maps.building.RallaVoFloor;
import nz.co.rallavo.maps.internal.mapscreen.RallaVoInjectorHolder;
import nz.co.rallavo.shared.network.contracts.NetworkRequestDelegate;
import nz.co.rallavo.shared.network.contracts.NetworkRequestProvider;
import nz.co.rallavo.shared.network.models.NetworkRequestProperties;

/**
 * Loads floor plan images through a FloorImageTask and, for buildings with wayfinding, per-floor room
 * info from the network, reporting each floor to a weakly held delegate.
 */
class TriceFloorDataProvider {

    static final String FILE_PREFIX = "tkft_";  // floor image cache files
    /**
     * Cached floor images older than this many milliseconds are fetched again; 3600000 ms is one
     * hour.
     */
    private static final long MAX_CACHE_AGE = 3600000L;

    private final NetworkRequestProvider mNetworkRequestProvider =
            RallaVoInjectorHolder.getInstance().getNetworkRequestProvider();

    private String mBuildingUid;
    private Queue<RallaVoFloor> mWayfindingDataQueue;

    private FloorImageTask mFloorTask;
    /**
     * FloorImageTask increments this for floors that failed twice, and checks it on completion to
     * decide whether to report a failure.
     */
    int mNumFailedFloors;

    /**
     * A reference so that we are notified when new floor data is available.
     */
    WeakReference<ProviderDelegate> mWeakDelegate = new WeakReference<>(null);

    /**
     * Constructor.
     */
    public TriceFloorDataProvider() {
    }

    /**
     * Loads all of the required data for all the given floors asynchronously. To get access to
     * the data, implement {@link ProviderDelegate} and pass it as the
     * delegate.
     * @param building The building containing the floors.
     * @param floorList The list of floors to load.
     * @param delegate The data provider delegate.
     */
    public void loadFloorData(RallaVoBuilding building,
                              List<RallaVoFloor> floorList,
                              ProviderDelegate delegate) {
        // Replaces any earlier delegate. The weak reference does not keep the delegate alive, so
        // callbacks stop once it is collected.
        mWeakDelegate = new WeakReference<>(delegate);
        mNumFailedFloors = 0;
        mFloorTask = new FloorImageTask(this, floorList);
        mFloorTask.execute();
        if (building.isWayfindingEnabled()) {
            // Separate copy of the floors, so wayfinding requests run one at a time, independently
            // of the image task's queue.
            mWayfindingDataQueue = new ConcurrentLinkedQueue<>(floorList);
            mBuildingUid = building.getUid();
            // Starts the chain; each request callback then polls the next floor.
            loadNextWayfindingData();
        }
    }

    /**
     * Notifies the data provider that we no longer want any more data.
     */
    public void disconnect() {
        // With the delegate dropped first, requests already in flight finish without reporting
        // anything.
        mWeakDelegate = new WeakReference<>(null);
        if (mFloorTask != null) {
            mFloorTask.cancel();
            mFloorTask = null;
        }
        if (mWayfindingDataQueue != null) {
            // A cleared and nulled queue ends the request chain at its next step.
            mWayfindingDataQueue.clear();
            mWayfindingDataQueue = null;
        }
    }

    /**
     * Whether or not the file path given is in the cache.
     * @param filePath The path of the file to check.
     * @return True if the file exists and is younger than the maximum cache age, false otherwise.
     */
    final boolean isFileCached(String filePath) {
        boolean isCached = false;
        try {
            File file = new File(filePath);
            if (file.exists()) {
                // Age in ms since last modification. A file written 59 minutes ago (3540000 ms)
                // counts as cached, one written 61 minutes ago does not. A future timestamp gives
                // a negative age and counts as cached.
                isCached = (new Date().getTime() - file.lastModified()) < MAX_CACHE_AGE;
            }
        }
        catch (Exception e) {
            // Any failure while checking the file counts as not cached, so the image is downloaded
            // again.
            isCached = false;
        }
        return isCached;
    }

    /**
     * Sends one room-info request for the next queued floor. The callbacks call back in here, so
     * floors are fetched in sequence until the queue is empty or gone.
     */
    final void loadNextWayfindingData() {
        // The queue is gone once the provider has been disconnected
        if (mWayfindingDataQueue != null && !mWayfindingDataQueue.isEmpty()) {
            final RallaVoFloor floor = mWayfindingDataQueue.poll();

            Map<String, String> params = new HashMap<>();
            params.put("building_uid", mBuildingUid);
            params.put("floor_uid", floor.getUid());

            NetworkRequestProperties request = NetworkRequestProperties.create()
                    // POST to building endpoint
                    .method(NetworkRequestProperties.Method.Post)
                    .url("maps/building?room_info")
                    .postParameters(params);

            mNetworkRequestProvider.startRequest(request, new NetworkRequestDelegate() {
                @Override
                public void onRequestComplete(int statusCode, String body) {
                    // Populate the floor options
                    NativeFloorOptions floorOptions = new NativeFloorOptions();
                    floorOptions.width = floor.getWidth();
                    floorOptions.height = floor.getHeight();
                    floorOptions.id = floor.getLevel();
                    // The response body is passed on unparsed, and the status code is not checked
                    // here.
                    floorOptions.wayfindingJson = body;
                    ProviderDelegate delegate = mWeakDelegate.get();
                    if (delegate != null) {
                        delegate.floorDataLoaded(floorOptions);
                    }
                    // Moves on to the next floor whether this one succeeded or failed.
                    loadNextWayfindingData();
                }

                @Override
                public void onRequestFailed(int responseCode, String data) {
                    ProviderDelegate delegate = mWeakDelegate.get();
                    if (delegate != null) {
                        delegate.floorDataLoadFailed();
                    }
                    loadNextWayfindingData();
                }

                @Override
                public void onConnectionFailed() {
                    ProviderDelegate delegate = mWeakDelegate.get();
                    if (delegate != null) {
                        delegate.floorDataLoadFailed();
                    }
                    loadNextWayfindingData();
                }
            });
        }
    }

    /**
     * Gets one call per loaded image or room-info response, and failure notices.
     */
    public interface ProviderDelegate {
        void floorDataLoaded(NativeFloorOptions options);
        void floorDataLoadFailed();
    }

}
