/*
 * Drives the map screen: it takes user and lifecycle events, keeps the screen state and tells a
 * MapView what to show. initialize must run first, because it stores the view and config, reads
 * the building from the launch intent (throwing if it is absent or has no floors) and sets up the
 * search controls, and showBuilding then relies on that building. Wayfinding has three steps.
 * startWayfindingSelection launches a picker. onActivityResult pairs the chosen origin with the
 * selected point of interest and calls view.startWayfinding with numbers stored by registerMarker.
 * onWayfindingPathLoaded stores the per-floor path, which forward, backward and back presses then
 * step through. A pick from the search fragment goes into the same select-and-popup logic as a
 * marker selection.
 */
package nz.co.rallavo.maps.internal.mapscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nz.co.rallavo.maps.R;
import nz.co.rallavo.maps.RallaVoMapActivity;
import nz.co.rallavo.maps.RallaVoMapConfig;
import nz.co.rallavo.maps.building.RallaVoBuilding;
import nz.co.rallavo.maps.building.RallaVoFloor;
import nz.co.rallavo.maps.building.RallaVoPointOfInterest;
import nz.co.rallavo.maps.internal.map.wayfinding.WayfindingIntents;
import nz.co.rallavo.maps.internal.map.wayfinding.WayfindingPath;
import nz.co.rallavo.maps.internal.map.wayfinding.WayfindingStage;
import nz.co.rallavo.shared.strings.contracts.StringsProvider;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

/**
 * Presenter for the map screen.
 * <p/>
 * It receives callbacks from the view and calls methods on the view to notify it of what should
 * be displayed.
 */
public class MapPresenter extends WeakViewPresenter<MapView> {
    /**
     * Custom data key whose value decides whether the popup is interactive, and which is passed to
     * the owner when the popup is tapped.
     */
    private static final String STORY_UID = "story_uid";
    /**
     * Passed unchanged to loadMapMarker for every marker that has an icon.
     */
    private static final int MARKER_SIZE = 90;
    /**
     * Request code for the wayfinding picker; onActivityResult only handles results that carry it.
     */
    private static final int REQUEST_WAYFINDING_SELECTION = 666;


    /**
     * Set by readBuildingExtra; once initialize returns it is non-null and has at least one floor.
     */
    private RallaVoBuilding mBuilding = null;
    /**
     * Stays null until showBuilding sets it, so changeFloor ignores calls made before then.
     */
    private RallaVoFloor mCurrentFloor = null;
    /**
     * Non-null while search is shown; openSearch and handleBack use it as the "search open" flag.
     */
    private MapSearchFragment searchFragment;

    private RallaVoMapConfig mapConfig;
    /**
     * Point of interest UID to the number given through registerMarker. Wayfinding only starts when
     * both the origin and the destination are registered here.
     */
    private Map<String, Integer> markerIdByUid;
    private final StringsProvider stringsProvider;
    /**
     * Set only in selectAndShowPopup and never cleared here. Popup taps and wayfinding selection
     * read it as the current destination.
     */
    private RallaVoPointOfInterest selectedPointOfInterest;
    /**
     * One entry per floor segment of the current route; stopWayfinding sets it back to null.
     */
    private List<WayfindingPath.Path> wayfindingPath;
    /**
     * Index into wayfindingPath of the segment on screen; showWayfindingStep ignores values
     * outside the list.
     */
    private int wayfindingIndex;
    /**
     * Kept in step with the view through setScreenMode.
     */
    private ScreenMode screenMode;

    /**
     * The view is not set here, so no view call may happen before initialize.
     */
    public MapPresenter(StringsProvider stringsProvider) {
        super(MapView.class);
        this.stringsProvider = stringsProvider;
        this.markerIdByUid = new HashMap<>();
    }

    public void initialize(MapView view, RallaVoMapConfig mapConfig, Intent intent) {
        // setView must come first, because setScreenMode and updateSearchControls call the view
        // straight away.
        this.setView(view);
        this.mapConfig = mapConfig;

        setScreenMode(ScreenMode.Normal);

        // May throw UnsupportedOperationException. It runs before updateSearchControls, so the
        // controls are not set up for an invalid building.
        readBuildingExtra(intent);
        updateSearchControls();
    }

    public void release() {
        // Resets mode, path and index, and also tells the view to stop any route.
        stopWayfinding();
    }

    /**
     * Updates the current floor and hides the point of interest popup when the level changes.
     * @param floor The new floor
     */
    public void changeFloor(final RallaVoFloor floor) {
        // Updates only after showBuilding has set a floor and the level actually differs. For
        // example, if the current level is 2, a floor at level 2 changes nothing and leaves the
        // popup open.
        if (mCurrentFloor != null && floor.getLevel() != mCurrentFloor.getLevel()) {
            mCurrentFloor = floor;
            view.hidePointOfInterestPopup();
        }
    }

    /**
     * Shows the building's first floor and loads the markers of its points of interest.
     */
    public void showBuilding() {
        // Index 0 exists because readBuildingExtra rejects floorless buildings; calling this
        // before initialize would fail on the null building.
        mCurrentFloor = mBuilding.getFloors().get(0);

        view.initMap(mBuilding, mapConfig.isGeolocationEnabled(), mCurrentFloor.getLevel());

        if(mapConfig.isZoomPromptEnabled()) {
            view.showZoomPrompt();
        }

        for (RallaVoFloor floor : mBuilding.getFloors()) {
            for (RallaVoPointOfInterest pointOfInterest : floor.getPointsOfInterest()) {

                // The story image takes priority over the point's own icon, and points with
                // neither get no marker.
                String iconUrl = pointOfInterest.getCustomData().getCustomDataByKey("story_image");
                if(DateTimeUtils.isEmpty(iconUrl)) {
                    iconUrl = pointOfInterest.getIcon();
                }

                if (!DateTimeUtils.isEmpty(iconUrl)) {
                    view.loadMapMarker(iconUrl, floor, pointOfInterest, MARKER_SIZE);
                }
            }
        }
    }

    /**
     * Hides the zoom prompt and the point of interest popup.
     */
    public void hideOverlays () {
        view.hideZoomPrompt();
        view.hidePointOfInterestPopup();
    }

    /**
     * Selects a point of interest and shows its popup if popups are enabled.
     */
    public void selectPointOfInterest(final RallaVoPointOfInterest pointOfInterest) {
        selectAndShowPopup(pointOfInterest);
    }

    /**
     * Notifies the owner that the popup of the selected point of interest was selected.
     */
    public void onPointOfInterestPopupTapped() {
        if (selectedPointOfInterest != null) {
            // The owner receives an empty story UID rather than null when the key is missing.
            String storyUid = DateTimeUtils.nullToEmpty(selectedPointOfInterest.getCustomData().getCustomDataByKey(STORY_UID));
            view.notifyOwnerPointOfInterestPopupSelected(selectedPointOfInterest, storyUid);
        }
    }

    /**
     * Launches the wayfinding selection for the selected point of interest.
     */
    public void startWayfindingSelection() {
        if (this.selectedPointOfInterest != null) {
            // Floor controls are hidden before the picker opens. They come back only when a new
            // path step is shown.
            view.hideWayfindingFloorNavigationControls();

            // The request code comes back through onActivityResult, which then reads the picked
            // origin.
            view.launchWayfindingSelectionActivity(selectedPointOfInterest, getAllPointsOfInterest(), REQUEST_WAYFINDING_SELECTION);
        }
    }

    /**
     * Called when the map is tapped.
     */
    public void mapTapped(final int x, final int y) {
        view.clearSearchFocus();
        view.hidePointOfInterestPopup();
        view.notifyOwnerMapTapped(x, y);
    }

    /**
     * Passes the changed search text to the search fragment, if one is shown.
     */
    public void onSearchTextChanged(final String newText) {
        if (this.searchFragment != null) {
            this.searchFragment.setQuery(newText);
        }
    }

    /**
     * Host the map search fragment for the map.
     */
    public void openSearch() {
        // While a search fragment is open, further calls do nothing, so only one is ever hosted.
        if (searchFragment == null) {

            view.hidePointOfInterestPopup();
            view.hideZoomPrompt();

            // The fragment gets a fresh list of every point of interest across all floors, taken
            // when search opens.
            searchFragment = MapSearchFragment.newInstance(getAllPointsOfInterest());
            searchFragment.setSelectionListener(new PointOfInterestSelectionListener() {
                @Override
                public void onPointOfInterestSelected(RallaVoPointOfInterest pointOfInterest) {
                    onSearchResultSelected(pointOfInterest);
                }
            });

            view.displaySearchFragment(searchFragment);
        }
    }

    /**
     * Handles a back press.
     * @return True if the back press was handled here, false otherwise.
     */
    public boolean handleBack() {
        boolean handled = false;

        // Wayfinding takes priority over search. For example, at index 2 a back press steps to
        // index 1. At index 0 it leaves wayfinding, keeping the stored path until the next load
        // replaces it.
        if(screenMode == ScreenMode.Wayfinding) {
            handled = true;

            if(wayfindingIndex > 0) {
                moveWayfindingBackward();
            } else {
                setScreenMode(ScreenMode.Normal);
                view.stopWayfinding();
            }
        } else if (searchFragment != null) {
            handled = true;
            view.clearSearchFocus();
            view.clearSearchText();
            view.dismissSearchFragment(searchFragment);
            // Clearing the reference lets openSearch build a new fragment next time.
            searchFragment = null;
        }

        return handled;
    }

    /**
     * Handles the result of an activity started for a result. Only results with
     * resultCode == RESULT_OK are handled.
     */
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Cancelled or failed results are ignored; for the handled request, data is read without a
        // null check.
        if (resultCode == Activity.RESULT_OK) {
            switch(requestCode) {
                case REQUEST_WAYFINDING_SELECTION:
                    handleWayfindingSelection(data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Registers a number for a point of interest's UID, passed to the view when wayfinding starts.
     * @param markerId - Number registered for the point of interest
     * @param uid - UID of the point of interest
     */
    public void registerMarker(int markerId, String uid) {
        // A second registration for the same UID replaces the earlier number.
        markerIdByUid.put(uid, markerId);
    }

    /**
     * Shows the loaded wayfinding path, or stops wayfinding when no path was found.
     * @param wayfindingPath - The wayfinding path
     */
    public void onWayfindingPathLoaded(WayfindingPath wayfindingPath) {
        // The loading indicator shown in handleWayfindingSelection is hidden whether or not a
        // route was found.
        view.hideWayfindingLoadingIndicator();

        if(wayfindingPath == null) {
            // A null path means no route, so the screen returns to normal mode before the toast.
            stopWayfinding();

            view.showToastMessage(stringsProvider.get(R.string.tk_wayfinding_destination_no_path));
        }
        else {
            this.wayfindingPath = wayfindingPath.getPath();
            view.showWayfindingPathDistanceMessage(describeWayfindingPath(wayfindingPath));

            // A route of one segment gets the summary message but no floor navigation controls.
            if(this.wayfindingPath.size() > 1) {
                wayfindingIndex = 0;
                showWayfindingStep();
            }
        }
    }

    /**
     * Moves one step backwards along the wayfinding path.
     */
    public void moveWayfindingBackward() {
        // Has no lower bound of its own. handleBack only calls it when the index is above 0, and
        // showWayfindingStep skips negative indices.
        wayfindingIndex--;
        view.moveWayfindingPathBackward();
        showWayfindingStep();
    }

    /**
     * Moves one step forwards along the wayfinding path.
     */
    public void moveWayfindingForward() {
        // Has no upper bound of its own; showWayfindingStep skips indices past the last segment,
        // but the view call still happens.
        wayfindingIndex++;
        view.moveWayfindingPathForward();
        showWayfindingStep();
    }

    private String describeWayfindingPath(WayfindingPath wayfindingPath) {
        final int MIN_DISPLAY_TIME_MINUTES = 1;
        final float SECONDS_IN_MINUTE = 60.0f;

        // Total time is divided by 60, so it is treated as seconds, and it is floored at one
        // minute. For example, 150 s gives 2.5 and rounds to 3 minutes, while 20 s gives 0.33 and
        // is raised to 1.
        final float durationAdjustedForMinTime = Math.max(MIN_DISPLAY_TIME_MINUTES, wayfindingPath.getTotalTime() / SECONDS_IN_MINUTE);
        final int durationMinutes = Math.round(durationAdjustedForMinTime);
        final String timeText = stringsProvider.getPlural(R.plurals.tk_wayfinding_distance_minutes, durationMinutes);
        final String distanceText = String.valueOf(Math.round(wayfindingPath.getTotalDistance()));
        final String units;
        // Imperial uses its own suffix; metric and any other unit fall back to the metric suffix.
        switch(wayfindingPath.getMeasurementUnit()) {
            case Imperial:
                units = stringsProvider.get(R.string.tk_wayfinding_distance_suffix_imperial);
                break;
            case Metric:
            default:
                units = stringsProvider.get(R.string.tk_wayfinding_distance_suffix_metric);
                break;
        }
        // The "floors" count is the number of path segments, not distinct levels.
        final String floorsText = stringsProvider.getPlural(R.plurals.tk_wayfinding_distance_floors, wayfindingPath.getPath().size());

        return stringsProvider.get(R.string.tk_wayfinding_distance_message, timeText, distanceText, units, floorsText);
    }

    private void showWayfindingStep() {
        // Guards against an index that forward or backward moves pushed out of range, and against
        // a route that was cleared.
        if(wayfindingPath != null && wayfindingIndex >= 0 && wayfindingIndex < wayfindingPath.size()) {
            WayfindingPath.Path p = wayfindingPath.get(wayfindingIndex);
            int level = p.getLevel();

            view.setCurrentFloor(level);
            view.zoomToWayfindingPath();

            // The first segment is Start, the last is End and the rest are Middle. A two-segment
            // route shows Start then End with no Middle.
            if(wayfindingIndex == 0) {
                view.showWayfindingFloorNavigationControls(WayfindingStage.Start, stringsProvider.get(R.string.tk_wayfinding_nav_controls_view_title_start, level));
            } else if(wayfindingIndex == wayfindingPath.size() - 1) {
                view.showWayfindingFloorNavigationControls(WayfindingStage.End, stringsProvider.get(R.string.tk_wayfinding_nav_controls_view_title_end, level));
            } else {
                view.showWayfindingFloorNavigationControls(WayfindingStage.Middle, stringsProvider.get(R.string.tk_wayfinding_nav_controls_view_title_middle, level));
            }
        }
    }

    private void setScreenMode(ScreenMode mode) {
        screenMode = mode;
        // The field and the view are updated together so handleBack's mode check matches what is
        // on screen.
        view.setScreenMode(screenMode);
    }

    private void stopWayfinding () {
        view.stopWayfinding();

        setScreenMode(ScreenMode.Normal);
        // Resetting the index means a later path load starts from the first segment.
        wayfindingIndex = 0;
        wayfindingPath = null;
    }

    private void handleWayfindingSelection(Intent data) {
        Bundle extras = data.getExtras();
        // The picked origin comes from the picker's extras; the destination is the point that was
        // selected before the picker opened.
        RallaVoPointOfInterest pointOfInterest = WayfindingIntents.getSelectedOrigin(extras);

        // The origin and destination must both be registered through registerMarker. Otherwise the
        // selection is dropped without feedback.
        if(pointOfInterest != null && markerIdByUid.containsKey(pointOfInterest.getUid()) && markerIdByUid.containsKey(selectedPointOfInterest.getUid())) {
            int fromLevel = pointOfInterest.getBuildingLevel();
            // The registered numbers are what the view receives as node identifiers.
            int fromNodeUid = markerIdByUid.get(pointOfInterest.getUid());
            int toLevel = selectedPointOfInterest.getBuildingLevel();
            int toNodeUid = markerIdByUid.get(selectedPointOfInterest.getUid());

            // The previous route summary is hidden, and the loading indicator stays until
            // onWayfindingPathLoaded.
            view.hideWayfindingPathDistanceMessage();

            setScreenMode(ScreenMode.Wayfinding);
            showDestination(selectedPointOfInterest);

            view.hidePointOfInterestPopup();
            view.showWayfindingLoadingIndicator();

            view.startWayfinding(fromLevel, fromNodeUid, toLevel, toNodeUid);
        }
    }


    /**
     * Uses only the point's own icon, not the story image used for markers; with no icon the
     * header hides its icon view.
     */
    private void showDestination(RallaVoPointOfInterest destination) {
        view.showDestinationName(destination.getName());
        view.showDestinationFloor(stringsProvider.get(R.string.tk_wayfinding_header_view_level, destination.getBuildingLevel()));

        String iconUrl = destination.getIcon();
        if(DateTimeUtils.isEmpty(iconUrl)) {
            view.hideDestinationIcon();
        } else {
            view.showDestinationIcon(iconUrl);
        }
    }

    private void updateSearchControls() {
        // Each config flag shows or hides its control, so the view is always told one way or the
        // other.
        if(mapConfig.isPointOfInterestSearchEnabled()){
            view.showSearchView();
        } else {
            view.hideSearchView();
        }

        if(mapConfig.isWayFindingEnabled()){
            view.showWayfindingButton();
        }else{
            view.hideWayfindingButton();
        }
    }

    /**
     * Both checks are needed because showBuilding reads the first floor directly.
     */
    private void readBuildingExtra(Intent intent) {
        mBuilding = intent.getParcelableExtra(RallaVoMapActivity.BUILDING);

        if (mBuilding == null) {
            throw new UnsupportedOperationException("You must pass a parcelled RallaVoBuilding instance for the " +
                    "RallaVoMapActivity.BUILDING extra through the intent bundle when launching a RallaVoMapActivity.");
        }

        if (mBuilding.getFloors().isEmpty()) {
            throw new UnsupportedOperationException("You must pass a parcelled RallaVoBuilding instance for the " +
                    "RallaVoMapActivity.BUILDING extra that has at least one floor through the intent bundle when " +
                    "launching a RallaVoMapActivity.");
        }
    }

    /**
     * A null pick only clears the search text and focus and leaves the fragment in place. A real
     * pick changes floor, moves the camera and selects the point like a marker selection.
     */
    final void onSearchResultSelected(RallaVoPointOfInterest pointOfInterest) {
        view.clearSearchFocus();
        view.clearSearchText();

        if (pointOfInterest != null) {
            view.setCurrentFloor(pointOfInterest.getBuildingLevel());
            view.moveCameraToPosition(pointOfInterest.getX(), pointOfInterest.getY(), 0, 0);
            // Dropping the reference means handleBack no longer treats search as open and
            // openSearch can create a new fragment.
            searchFragment = null;
            selectAndShowPopup(pointOfInterest);
        }
    }

    /**
     * Selection and the owner notification happen even when popups are disabled in the config.
     */
    private void selectAndShowPopup(RallaVoPointOfInterest pointOfInterest) {
        selectedPointOfInterest = pointOfInterest;

        if (mapConfig.isPointOfInterestPopupEnabled()) {
            // Reads the raw custom-data map.
            String storyUid = selectedPointOfInterest.getCustomData().getCustomData().get(STORY_UID);
            // Without a story UID the popup shows no instructions and cannot be interacted with.
            if (DateTimeUtils.isEmpty(storyUid)) {
                view.hidePointOfInterestInstructions();
                view.disablePointOfInterestInteraction();
            } else {
                view.showPointOfInterestInstructions();
                view.enablePointOfInterestInteraction();
            }

            view.showPointOfInterestPopup(DateTimeUtils.nullToEmpty(selectedPointOfInterest.getIcon()), selectedPointOfInterest.getName());
        }

        view.notifyOwnerMapMarkerSelected(pointOfInterest);
    }

    private List<RallaVoPointOfInterest> getAllPointsOfInterest() {
        // Builds a new list on each call, in floor order, so callers can't alter the building's
        // own lists through it.
        List<RallaVoPointOfInterest> allPointsOfInterest = new ArrayList<>();
        for (RallaVoFloor floor : mBuilding.getFloors()) {
            allPointsOfInterest.addAll(floor.getPointsOfInterest());
        }

        return allPointsOfInterest;
    }
}
