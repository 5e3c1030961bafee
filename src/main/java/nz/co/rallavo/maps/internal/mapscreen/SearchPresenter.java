package nz.co.rallavo.maps.internal.mapscreen;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import nz.co.rallavo.maps.building.RallaVoPointOfInterest;

/**
 * Presents search results for SearchView and forwards the chosen point of interest to a
 * PointOfInterestSelectionListener.
 */
class SearchPresenter extends WeakViewPresenter<SearchView> {

    public static final String SEARCH_DATA_KEY = "search_data";

    private List<SearchResult> results;
    private String query;
    private PointOfInterestSelectionListener selectionListener;

    public SearchPresenter() {
        super(SearchView.class);
    }

    /**
     * Attach the Presenter to the View.
     *
     * @param view the view to attach
     * @param bundle the view's data
     */
    public void attach(SearchView view, Bundle bundle) {
        // The view is set first because restoreResults calls it straight away.
        setView(view);
        restoreResults(bundle);
    }

    /**
     * When a result is selected, notify the listener that a selection has been
     * made.
     *
     * @param searchResult the selected result
     */
    public void onResultSelected(SearchResult searchResult) {
        if (selectionListener != null) {
            selectionListener.onPointOfInterestSelected(searchResult.getPointOfInterest());
        }

        // The listener is notified before the list is cleared.
        view.showEmpty();
    }

    /**
     * Keeps track of the last query and alerts the view on any change.
     *
     * @param query the search text so far
     */
    public void setQuery(String query) {
        // Refilters the full result set each time, so both narrowing and widening the query work.
        this.query = query;
        publishResults();
    }

    /**
     * Set the listener that is notified when a result is selected.
     *
     * @param view the selection listener
     */
    public void setView(PointOfInterestSelectionListener view) {
        // This overload only stores the selection listener; the inherited SearchView overload sets
        // the view.
        this.selectionListener = view;
    }

    private void restoreResults(Bundle bundle) {

        ArrayList<RallaVoPointOfInterest> pointsOfInterest = bundle.getParcelableArrayList(SEARCH_DATA_KEY);

        // Without saved points the view shows empty and results stay unset.
        if (pointsOfInterest == null) {
            view.showEmpty();
        } else {
            results = SearchResults.buildResults(pointsOfInterest);
            publishResults();
        }
    }

    private void publishResults() {
        view.showResults(SearchResults.filterResults(results, query));
    }
}
