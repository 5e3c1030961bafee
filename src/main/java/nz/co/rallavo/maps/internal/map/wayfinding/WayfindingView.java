/*
 * Calls the presenter makes on its screen: show filtered results, fill the destination header,
 * return a chosen origin or close. WayfindingSelectionActivity implements it.
 */
package nz.co.rallavo.maps.internal.map.wayfinding;

import java.util.List;

import nz.co.rallavo.maps.building.RallaVoPointOfInterest;
import nz.co.rallavo.maps.internal.mapscreen.SearchResult;

public interface WayfindingView {
    void showSearchResults(List<SearchResult> results);
    void showDestinationName(String name);
    void showDestinationFloor(String name);
    void showDestinationIcon(String url);
    void hideDestinationIcon();
    void onPoiSelected(RallaVoPointOfInterest poi, int requestCode);
    void finishActivity();
}
