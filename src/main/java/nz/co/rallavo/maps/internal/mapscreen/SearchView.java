package nz.co.rallavo.maps.internal.mapscreen;

import java.util.List;

/**
 * Implemented by the search screen and driven by SearchPresenter.
 */
public interface SearchView {

    /**
     * Show the filtered results.
     *
     * @param results the filtered results
     */
    void showResults(List<SearchResult> results);

    /**
     * Show the empty search results view.
     */
    void showEmpty();
}
