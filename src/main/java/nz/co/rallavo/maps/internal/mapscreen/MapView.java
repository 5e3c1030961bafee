/*
 * Everything the map presenter asks of its screen: map and marker setup, camera and floor changes,
 * the point of interest popup, hosting the search fragment, wayfinding controls and notifications
 * passed on to the screen's owner.
 */
package nz.co.rallavo.maps.internal.mapscreen;

import java.util.List;

import nz.co.rallavo.maps.building.RallaVoBuilding;
import nz.co.rallavo.maps.building.RallaVoFloor;
import nz.co.rallavo.maps.building.RallaVoPointOfInterest;
import nz.co.rallavo.maps.internal.map.wayfinding.WayfindingStage;

public interface MapView {
    /**
     * The presenter passes the level of the building's first floor as initialLevel.
     */
    void initMap(RallaVoBuilding building, boolean hasGeolocation, int initialLevel);

    void notifyOwnerMapTapped(int x, int y);

    void notifyOwnerMapMarkerSelected(RallaVoPointOfInterest pointOfInterest);

    /**
     * storyUid comes from the point's custom data and is empty rather than null when the key is
     * missing.
     */
    void notifyOwnerPointOfInterestPopupSelected(RallaVoPointOfInterest pointOfInterest, String storyUid);

    void displaySearchFragment(MapSearchFragment fragment);

    void dismissSearchFragment(MapSearchFragment fragment);

    void clearSearchText();

    void clearSearchFocus();

    /**
     * Called only for points with a story image or icon, with the fixed size the presenter
     * defines.
     */
    void loadMapMarker(String imageUrl, RallaVoFloor floor, RallaVoPointOfInterest pointOfInterest, int markerSize);

    void moveCameraToPosition(int x, int y, int f, int i);

    void showPointOfInterestInstructions();

    void hidePointOfInterestInstructions();

    void enablePointOfInterestInteraction();

    void disablePointOfInterestInteraction();

    void showPointOfInterestPopup(String iconUrl, String name);

    void hidePointOfInterestPopup();

    void setCurrentFloor(int level);

    void showZoomPrompt();

    void hideZoomPrompt();

    void showToastMessage(String message);

    /**
     * requestCode must come back with the result so the presenter can match it; only RESULT_OK
     * results are acted on.
     */
    void launchWayfindingSelectionActivity(RallaVoPointOfInterest selectedPointOfInterest, List<RallaVoPointOfInterest> allPointsOfInterest, int requestCode);

    /**
     * Starts wayfinding between two points.
     * @param from - The building level of the starting point
     * @param fromNodeUid - The number registered for the starting point
     * @param to - The building level of the destination point
     * @param toNodeUid - The number registered for the destination point
     */
    void startWayfinding(int from, int fromNodeUid, int to, int toNodeUid);

    /**
     * Each backward or forward call comes with a matching change of the presenter's step index,
     * followed by floor and zoom updates.
     */
    void moveWayfindingPathBackward();

    void moveWayfindingPathForward();

    void zoomToWayfindingPath();

    void finishActivity();

    void showSearchView();

    void hideSearchView();

    void showWayfindingLoadingIndicator();

    void hideWayfindingLoadingIndicator();

    void showDestinationFloor(String floor);

    void showDestinationName(String name);

    void showDestinationIcon(String iconUrl);

    void hideDestinationIcon();

    void hideWayfindingButton();

    void showWayfindingButton();

    void showWayfindingPathDistanceMessage(String description);

    void hideWayfindingPathDistanceMessage();

    /**
     * Receives every mode change, including the reset to Normal when a route fails or is stopped.
     */
    void setScreenMode(ScreenMode screenMode);

    /**
     * The title already includes the level of the segment being shown.
     */
    void showWayfindingFloorNavigationControls(WayfindingStage wayfindingStage, String title);

    void hideWayfindingFloorNavigationControls();

    void stopWayfinding();
}
