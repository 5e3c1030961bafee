/*
 * Holds what the search list shows for one point of interest: name and icon URL passed through
 * nullToEmpty, building level and the search text, all copied when constructed.
 */
package nz.co.rallavo.maps.internal.mapscreen;

import nz.co.rallavo.maps.building.RallaVoPointOfInterest;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

public class SearchResult {
    private String name;
    private String searchText;
    private RallaVoPointOfInterest mPointOfInterest;
    private String mIconUrl;
    private int buildingLevel;

    /**
     * pointOfInterest must not be null. searchText is stored as given.
     */
    public SearchResult(RallaVoPointOfInterest pointOfInterest, String searchText) {
        mPointOfInterest = pointOfInterest;
        // The name is passed through nullToEmpty so the title view isn't given a null name.
        name = DateTimeUtils.nullToEmpty(pointOfInterest.getName());
        mIconUrl = DateTimeUtils.nullToEmpty(pointOfInterest.getIcon());
        // The level is copied once, so later changes to the point are not reflected in grouping or
        // headers.
        buildingLevel = pointOfInterest.getBuildingLevel();
        this.searchText = searchText;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public boolean hasIcon() {
        // The adapter uses this to hide the icon view for points without an icon URL.
        return !DateTimeUtils.isEmpty(mIconUrl);
    }

    public RallaVoPointOfInterest getPointOfInterest() {
        return mPointOfInterest;
    }

    public int getBuildingLevel() {
        return buildingLevel;
    }

    public String getSearchText() {
        return searchText;
    }
}
