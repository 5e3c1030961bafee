/*
 * Callback the presenter hands to the search fragment to receive the picked point of interest.
 */
package nz.co.rallavo.maps.internal.mapscreen;

import nz.co.rallavo.maps.building.RallaVoPointOfInterest;

public interface PointOfInterestSelectionListener {
    void onPointOfInterestSelected(RallaVoPointOfInterest pointOfInterest);
}
