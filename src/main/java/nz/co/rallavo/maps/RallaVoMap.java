/*
 * Holds the state behind one map view and turns input into listener calls. loadBuilding fills the
 * floor list, makes the first floor current, and starts a TriceFloorDataProvider whose delegate
 * merges each floor's image path and room info by level. The floor selector and setCurrentFloor
 * keep the current floor and the spinner in step. Markers are grouped by level, and onTap
 * hit-tests only the current floor's markers, mapping a screen point through the static camera
 * that moveCamera updates. Wayfinder ids are issued and checked here, while paths are built and
 * read through MappingEngineWrapper.
 */
package nz.co.rallavo.maps;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nz.co.rallavo.maps.building.RallaVoBuilding;
import nz.co.rallavo.maps.building.RallaVoFloor;
import nz.co.rallavo.maps.internal.map.wayfinding.WayfindingPath;

/**
 * The map object of one map fragment: the building's floors and the current one, the markers of
 * each floor, the camera, the floor selector and my-location button, tap dispatch and wayfinder
 * ids. Drawing is the engine's (MappingEngineWrapper / RendererWrapper).
 */
public class RallaVoMap {

    public interface OnMapClickListener {
        void onMapClick(int x, int y);
    }

    public interface OnMarkerClickListener {
        void onMarkerClick(RallaVoMarker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(RallaVoCameraPosition cameraPosition);
    }

    public interface OnFloorChangedListener {
        void onFloorChanged(RallaVoFloor floor);
    }

    /**
     * The map's own controls: the floor selector and the my-location button, found in the
     * container given to {@link #setupUiSettings}.
     */
    public class UiSettings {
        /**
         * Both flags are stored as well as applied, so choices made before setupUiSettings finds
         * the views take effect there; the location button starts off and the selector on.
         */
        private boolean mMyLocationButtonEnabled;
        private boolean mFloorSelectorEnabled = true;

        public void setMyLocationButtonEnabled(boolean enabled) {
            mMyLocationButtonEnabled = enabled;
            if (mMyLocationButton != null) {
                mMyLocationButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
            }
        }

        public void setFloorSelectorEnabled(boolean enabled) {
            mFloorSelectorEnabled = enabled;
            if (mFloorSpinner != null) {
                mFloorSpinner.setEnabled(enabled);
            }
        }
    }

    /** The engine draws one camera at a time, so the camera is kept once for the live map. */
    private static final RallaVoCameraPosition sCamera = new RallaVoCameraPosition();

    private final Activity mActivity;
    private final UiSettings mUiSettings = new UiSettings();

    private View mMyLocationButton;
    private View mFloorCard;
    private Spinner mFloorSpinner;

    private final List<RallaVoFloor> mFloors = new ArrayList<>();
    private RallaVoFloor mCurrentFloor;
    /**
     * Maps level to marker id to marker; the inner LinkedHashMap keeps insertion order, which lets
     * onTap test later markers first.
     */
    private final Map<Integer, Map<Integer, RallaVoMarker>> mMarkersByLevel = new HashMap<>();
    private final Map<Integer, NativeFloorOptions> mFloorData = new HashMap<>();
    private TriceFloorDataProvider mFloorDataProvider;
    /**
     * Marker ids start at 1 and only grow, so no id is reused within this map, even across floors.
     */
    private int mNextMarkerId = 1;

    private final Set<Long> mWayfinders = new HashSet<>();
    private long mNextWayfinderId = 1;

    private OnMapClickListener mOnMapClickListener;
    private OnMarkerClickListener mOnMarkerClickListener;
    private OnCameraChangeListener mOnCameraChangeListener;
    private OnFloorChangedListener mOnFloorChangedListener;

    public RallaVoMap(Activity activity) {
        mActivity = activity;
    }

    /**
     * Builds the copy under the camera's lock with a new position object, so callers and listeners
     * cannot change the shared camera or see it half-updated by moveCamera.
     */
    static RallaVoCameraPosition currentCameraPosition() {
        synchronized (sCamera) {
            RallaVoCameraPosition copy = new RallaVoCameraPosition();
            copy.mPosition = new RallaVoMapPosition(sCamera.mPosition.getX(), sCamera.mPosition.getY());
            copy.mZoom = sCamera.mZoom;
            copy.mBearing = sCamera.mBearing;
            return copy;
        }
    }

    // Controls

    public void setupUiSettings(RelativeLayout container) {
        mFloorCard = container.findViewById(R.id.floor_card_view);
        mFloorSpinner = (Spinner) container.findViewById(R.id.floor_spinner);
        mMyLocationButton = container.findViewById(R.id.fab_my_location);
        // Spinner positions match indices in mFloors because updateFloorSelector builds the
        // adapter from that list in order; an out-of-range position is ignored.
        mFloorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position < mFloors.size()) {
                    setCurrentFloor(mFloors.get(position).getLevel());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        updateFloorSelector();
        mUiSettings.setMyLocationButtonEnabled(mUiSettings.mMyLocationButtonEnabled);
        mUiSettings.setFloorSelectorEnabled(mUiSettings.mFloorSelectorEnabled);
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    private void updateFloorSelector() {
        if (mFloorSpinner == null) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (RallaVoFloor floor : mFloors) {
            names.add(floor.getName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mFloorSpinner.setAdapter(adapter);
        // The floor card shows only for a building with two or more floors.
        mFloorCard.setVisibility(mFloors.size() > 1 ? View.VISIBLE : View.GONE);
        if (mCurrentFloor != null) {
            // Points the new adapter at the current floor; with no current floor, the adapter's
            // default selection stands.
            mFloorSpinner.setSelection(mFloors.indexOf(mCurrentFloor));
        }
    }

    // Building and floors

    /**
     * Shows the building's floors in the selector and has each floor's plan image (and, with
     * wayfinding, its room info) loaded for the engine.
     */
    public void loadBuilding(RallaVoBuilding building) {
        mFloors.clear();
        mFloors.addAll(building.getFloors());
        // The first floor becomes current without calling the floor-changed listener; an empty
        // building leaves no current floor.
        mCurrentFloor = mFloors.isEmpty() ? null : mFloors.get(0);
        updateFloorSelector();

        if (mFloorDataProvider != null) {
            // The previous provider is disconnected and its floor data dropped before loading
            // starts for the new building.
            mFloorDataProvider.disconnect();
        }
        mFloorData.clear();
        mFloorDataProvider = new TriceFloorDataProvider();
        mFloorDataProvider.loadFloorData(building, mFloors, mFloorDataDelegate);
    }

    private final TriceFloorDataProvider.ProviderDelegate mFloorDataDelegate = new TriceFloorDataProvider.ProviderDelegate() {
        @Override
        public void floorDataLoaded(NativeFloorOptions options) {
            // Image and room-info results for a floor arrive separately and are merged by id,
            // which the loader sets to the floor level. The first result is stored as is, a later
            // one with a texture path sets only the path, and any other later one sets only the
            // room info. For example, an image result and then a room-info result for level 2
            // leave one entry that holds both.
            NativeFloorOptions known = mFloorData.get(options.id);
            if (known == null) {
                mFloorData.put(options.id, options);
            } else if (options.texturePath != null) {
                known.texturePath = options.texturePath;
            } else {
                known.wayfindingJson = options.wayfindingJson;
            }
        }

        @Override
        public void floorDataLoadFailed() {
        }
    };

    public void setCurrentFloor(int level) {
        // The same-level check ends the call without notifying the listener; it also stops the
        // selector's callback, which reports the level after setSelection below, from repeating
        // the change.
        if (mCurrentFloor != null && mCurrentFloor.getLevel() == level) {
            return;
        }
        for (RallaVoFloor floor : mFloors) {
            if (floor.getLevel() == level) {
                mCurrentFloor = floor;
                if (mFloorSpinner != null) {
                    mFloorSpinner.setSelection(mFloors.indexOf(floor));
                }
                if (mOnFloorChangedListener != null) {
                    mOnFloorChangedListener.onFloorChanged(floor);
                }
                return;
            }
        }
    }

    public RallaVoFloor getCurrentFloor() {
        return mCurrentFloor;
    }

    // Markers

    public RallaVoMarker addMarker(int level, RallaVoMarkerOptions options) {
        // The marker takes the next id and is filed under its level even if no loaded floor has
        // that level; it shows once that level is current.
        RallaVoMarker marker = new RallaVoMarker(mNextMarkerId++, level, options);
        Map<Integer, RallaVoMarker> markers = mMarkersByLevel.get(level);
        if (markers == null) {
            markers = new LinkedHashMap<>();
            mMarkersByLevel.put(level, markers);
        }
        markers.put(marker.getId(), marker);
        return marker;
    }

    /**
     * The markers drawn now: those of the current floor.
     */
    List<RallaVoMarker> getVisibleMarkers() {
        List<RallaVoMarker> visible = new ArrayList<>();
        // Returns a new list of only the current floor's markers, in insertion order; with no
        // current floor or no markers on it, the list is empty.
        if (mCurrentFloor != null && mMarkersByLevel.containsKey(mCurrentFloor.getLevel())) {
            visible.addAll(mMarkersByLevel.get(mCurrentFloor.getLevel()).values());
        }
        return visible;
    }

    // Camera

    public void moveCamera(RallaVoCameraUpdateFactory.CameraUpdate update) {
        // type is a bit set of MOVE_TO, ZOOM_TO and ROTATE_TO, and zero changes nothing and
        // notifies no one. Parts not flagged keep their values, so a zoom-only update keeps the
        // position and bearing.
        if (update.type == 0) {
            return;
        }
        synchronized (sCamera) {
            if ((update.type & RallaVoCameraUpdateFactory.MOVE_TO) != 0) {
                sCamera.mPosition = new RallaVoMapPosition(update.x, update.y);
            }
            if ((update.type & RallaVoCameraUpdateFactory.ZOOM_TO) != 0) {
                sCamera.mZoom = update.targetZoom;
            }
            if ((update.type & RallaVoCameraUpdateFactory.ROTATE_TO) != 0) {
                sCamera.mBearing = update.bearing;
            }
        }
        if (mOnCameraChangeListener != null) {
            mOnCameraChangeListener.onCameraChange(currentCameraPosition());
        }
    }

    /**
     * Screen pixels per map unit at the current zoom: each zoom level doubles it.
     */
    static float scale(RallaVoCameraPosition camera) {
        // Zoom 0 gives 1 pixel per unit and zoom 3 gives 8; fractional zooms fall in between.
        return (float) Math.pow(2, camera.getZoom());
    }

    /**
     * Converts a point on a view of the given size (origin top-left, y down) to map coordinates.
     */
    static RallaVoMapPosition screenToMap(float sx, float sy, int width, int height) {
        RallaVoCameraPosition camera = currentCameraPosition();
        float s = scale(camera);
        // Offsets from the view centre in map units, with y flipped to point up: on a 200x100 view
        // at zoom 1 (scale 2), a tap at (150, 50) gives dx 25 and dy 0.
        double dx = (sx - width / 2f) / s;
        double dy = (height / 2f - sy) / s;
        double b = Math.toRadians(camera.getBearing());
        // Rotates the offset by the bearing: at bearing 0 it stays (25, 0), at bearing 90 it
        // becomes (0, 25), and the camera position is then added.
        double mx = dx * Math.cos(b) - dy * Math.sin(b);
        double my = dx * Math.sin(b) + dy * Math.cos(b);
        return new RallaVoMapPosition((float) (camera.getPosition().getX() + mx), (float) (camera.getPosition().getY() + my));
    }

    /**
     * A tap at (sx, sy) on a view of the given size: the topmost marker of the current floor whose
     * icon covers the point gets the marker listener, otherwise the map listener gets the map point.
     */
    void onTap(float sx, float sy, int width, int height) {
        RallaVoMapPosition point = screenToMap(sx, sy, width, height);
        float s = scale(currentCameraPosition());
        List<RallaVoMarker> markers = getVisibleMarkers();
        // Walks back from the last added marker, so among overlapping icons the later one wins and
        // only one listener call is made.
        for (int i = markers.size() - 1; i >= 0; i--) {
            RallaVoMarkerOptions options = markers.get(i).mOptions;
            // Icon size is in pixels, so it is divided by the scale to get map units: a
            // 40-pixel-wide icon at zoom 2 (scale 4) covers 5 units on each side of the marker
            // position.
            float halfWidth = options.getWidth() / 2f / s;
            float halfHeight = options.getHeight() / 2f / s;
            if (Math.abs(point.getX() - options.getPositionX()) <= halfWidth
                    && Math.abs(point.getY() - options.getPositionY()) <= halfHeight) {
                if (mOnMarkerClickListener != null) {
                    mOnMarkerClickListener.onMarkerClick(markers.get(i));
                }
                return;
            }
        }
        if (mOnMapClickListener != null) {
            // No marker was hit, so the map point is rounded to whole units; for example, 12.5
            // becomes 13 and -12.5 becomes -12.
            mOnMapClickListener.onMapClick(Math.round(point.getX()), Math.round(point.getY()));
        }
    }

    // Listeners

    public void setOnMapClickListener(OnMapClickListener listener) {
        mOnMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mOnCameraChangeListener = listener;
    }

    public void setOnFloorChangedListener(OnFloorChangedListener listener) {
        mOnFloorChangedListener = listener;
    }

    // Wayfinding: the ids are kept here, the routes by the engine.

    public synchronized long createWayfinder() {
        // Ids start at 1 and are not reused after release; the lock keeps two callers from getting
        // the same id.
        long id = mNextWayfinderId++;
        mWayfinders.add(id);
        return id;
    }

    public synchronized void releaseWayfinder(long wayfinderId) {
        mWayfinders.remove(wayfinderId);
    }

    /**
     * The id is checked under the lock, but the engine call runs outside it; an unknown or
     * released id returns false without reaching the engine.
     */
    public boolean createWayfinderPath(int originLevel, int originId, int destinationLevel, int destinationId, long wayfinderId) {
        synchronized (this) {
            if (!mWayfinders.contains(wayfinderId)) {
                return false;
            }
        }
        return MappingEngineWrapper.create_wayfinder_path(originLevel, originId, destinationLevel, destinationId, wayfinderId);
    }

    public WayfindingPath getWayfinderPath(long wayfinderId) {
        return MappingEngineWrapper.get_wayfinder_path(wayfinderId);
    }

    /** The engine draws the path; the map has nothing to keep for it. */
    public void showWayfinderPath(long wayfinderId) {
    }

    public void zoomToPath(long wayfinderId) {
    }

    public void moveWayfinderPathBackward(long wayfinderId) {
    }

    public void moveWayfinderPathForward(long wayfinderId) {
    }

    public void destroyMap() {
        if (mFloorDataProvider != null) {
            mFloorDataProvider.disconnect();
            mFloorDataProvider = null;
        }
        // Markers, floor data and wayfinder ids are dropped and the listeners detached; the floor
        // list, the current floor and the static camera stay as they are.
        mMarkersByLevel.clear();
        mFloorData.clear();
        mWayfinders.clear();
        mOnMapClickListener = null;
        mOnMarkerClickListener = null;
        mOnCameraChangeListener = null;
        mOnFloorChangedListener = null;
    }
}
