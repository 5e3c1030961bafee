package nz.co.rallavo.maps.internal.mapscreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import nz.co.rallavo.maps.R;
import nz.co.rallavo.maps.building.RallaVoPointOfInterest;
import nz.co.rallavo.shared.strings.contracts.StringsProvider;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

/**
 * Static helpers that turn points of interest into ordered search results and filter them by query
 * text.
 */
public final class SearchResults {

    private SearchResults() {
        // Prevent instantiation
    }

    /**
     * Given a list of available search results and a query, return the
     * available matching results.
     *
     * @param results the available results
     * @param query the search string
     * @return a filtered list of results
     */
    public static List<SearchResult> filterResults(List<SearchResult> results, String query) {

        // Always a new list, so callers may change it without touching the input list.
        List<SearchResult> filteredResults = new ArrayList<>();

        // An empty query returns every result, in input order.
        if (DateTimeUtils.isEmpty(query)) {

            // Return everything
            filteredResults.addAll(results);

        } else {

            // Return only those results containing the query text
            String upperCaseQuery = query.toUpperCase(Locale.ENGLISH);
            // Case-insensitive substring match on getSearchText, e.g. query "caf" matches "Cafe"; a fixed
            // locale keeps matching independent of the device language.
            for (SearchResult result : results) {
                if (result.getSearchText().toUpperCase(Locale.ENGLISH).contains(upperCaseQuery)) {
                    filteredResults.add(result);
                }
            }
        }

        return filteredResults;
    }

    /**
     * Given a list of {@link RallaVoPointOfInterest},
     * return the {@link SearchResult}s that are searchable.
     *
     * @param pointsOfInterest a list of points of interest
     * @return a list of search results
     */
    public static List<SearchResult> buildResults(List<RallaVoPointOfInterest> pointsOfInterest) {

        StringsProvider stringsProvider = RallaVoInjectorHolder.getInstance().getStringsProvider();

        /*
         * Create a map of level to poi list, so we can sort by both level and
         * poi within that level.
         */
        Map<Integer, List<RallaVoPointOfInterest>> levelMap = new TreeMap<>();

        // The TreeMap keeps levels ascending, e.g. points on levels 2, -1 and 0 come out as -1, 0,
        // 2.
        for (RallaVoPointOfInterest point : pointsOfInterest) {

            int level = point.getBuildingLevel();

            if (levelMap.containsKey(level)) {
                levelMap.get(level).add(point);
            } else {
                List<RallaVoPointOfInterest> levelPoints = new ArrayList<>();
                levelPoints.add(point);
                levelMap.put(level, levelPoints);
            }
        }

        /*
         * Build the search results by level, sorted by POI name, building the
         * search name as "POI Name Level".
         */
        List<SearchResult> results = new ArrayList<>();

        // Empty input gives an empty result list.
        if (levelMap.size() > 0) {

            for (Map.Entry<Integer, List<RallaVoPointOfInterest>> level : levelMap.entrySet()) {

                List<RallaVoPointOfInterest> levelPoints = level.getValue();

                // Sort by POI name
                Collections.sort(levelPoints, new Comparator<RallaVoPointOfInterest>() {
                    @Override
                    public int compare(RallaVoPointOfInterest lhs, RallaVoPointOfInterest rhs) {
                        // Sorting is in place, but only on the per-level lists built here, so the
                        // caller's list keeps its order.
                        String lhsName = lhs.getName();
                        String rhsName = rhs.getName();
                        if (lhsName == null || rhsName == null) {
                            return lhsName == null ? (rhsName == null ? 0 : -1) : 1;
                        }
                        return lhsName.compareToIgnoreCase(rhsName);
                    }
                });

                // Create a search result for each POI
                for (RallaVoPointOfInterest point : levelPoints) {
                    // The name is the POI name, a space, then the level string resource formatted
                    // with the level number.
                    String searchName = point.getName() + " " + stringsProvider.get(R.string.tk_map_search_level, point.getBuildingLevel());
                    results.add(new SearchResult(point, searchName));
                }
            }
        }

        return results;
    }
}
