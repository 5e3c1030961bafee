/*
 * Drives the origin-selection screen. It reads the destination and the candidate points from the
 * launch bundle and drops the destination from the candidates. It then fills the header and shows
 * the remaining results, filtered by the current search text. start must be called first, because
 * it builds searchResults, which every refresh filters.
 */
package nz.co.rallavo.maps.internal.map.wayfinding;

import android.os.Bundle;

import java.util.List;

import nz.co.rallavo.maps.R;
import nz.co.rallavo.maps.building.RallaVoPointOfInterest;
import nz.co.rallavo.maps.internal.mapscreen.SearchResult;
import nz.co.rallavo.maps.internal.mapscreen.SearchResults;
import nz.co.rallavo.maps.internal.mapscreen.WeakViewPresenter;
import nz.co.rallavo.shared.strings.contracts.StringsProvider;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

class WayfindingPresenter extends WeakViewPresenter<WayfindingView> {

    private final StringsProvider stringsProvider;

    private RallaVoPointOfInterest destination;
    private List<SearchResult> searchResults;
    /**
     * Null until the first text change, so the first refresh filters with a null query.
     */
    private String searchQuery;

    public WayfindingPresenter(StringsProvider stringsProvider) {
        super(WayfindingView.class);
        this.stringsProvider = stringsProvider;
    }

    public void start(WayfindingView view, Bundle bundle) {
        super.setView(view);
        loadDestination(bundle);
    }

    public void close() {
        view.finishActivity();
    }

    public void onSearchTextChanged(String s) {
        searchQuery = s;
        refreshResults();
    }

    public void selectOrigin(SearchResult searchResult) {
        view.onPoiSelected(searchResult.getPointOfInterest(), WayfindingIntents.REQUEST_CODE);
    }

    private void loadDestination(Bundle bundle) {
        destination = WayfindingIntents.getDestination(bundle);
        List<RallaVoPointOfInterest> items = WayfindingIntents.getSearchItems(bundle);
        // A missing destination or an empty candidate list closes the screen without touching the
        // header or the list.
        if (destination == null || items == null || items.size() == 0) {
            view.finishActivity();
        } else {
            removeDestinationFrom(items);
            showDestinationHeader();
            refreshResults();
        }
    }

    private void removeDestinationFrom(List<RallaVoPointOfInterest> items) {
        // Also builds searchResults. Only the first result whose uid equals the destination's is
        // removed, and results with a null uid never match. Example: uids [7, 9, 9] with
        // destination 9 leave [7, 9].
        searchResults = SearchResults.buildResults(items);
        int destinationIndex = -1;
        for (int i = 0; i < searchResults.size(); i++) {
            SearchResult result = searchResults.get(i);
            if (result.getPointOfInterest().getUid() != null && result.getPointOfInterest().getUid().equals(destination.getUid())) {
                destinationIndex = i;
                break;
            }
        }
        if (destinationIndex >= 0) {
            searchResults.remove(destinationIndex);
        }
    }

    private void refreshResults() {
        view.showSearchResults(SearchResults.filterResults(searchResults, searchQuery));
    }

    private void showDestinationHeader() {
        view.showDestinationName(destination.getName());
        // The building level is inserted into the tk_wayfinding_header_view_level string.
        view.showDestinationFloor(stringsProvider.get(R.string.tk_wayfinding_header_view_level, destination.getBuildingLevel()));
        String icon = destination.getIcon();
        // When DateTimeUtils.isEmpty finds the icon empty, the icon view is hidden instead of
        // loaded.
        if (DateTimeUtils.isEmpty(icon)) {
            view.hideDestinationIcon();
        } else {
            view.showDestinationIcon(icon);
        }
    }
}
