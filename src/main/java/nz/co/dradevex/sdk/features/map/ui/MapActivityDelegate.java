/*
 * Receives map callbacks for MapActivity and acts only on popup selection, passing the popup's id
 * to the presenter's openStory; marker and map taps are ignored. The presenter is read at call
 * time, and the call is skipped while it is null.
 */
package nz.co.dradevex.sdk.features.map.ui;

import nz.co.rallavo.maps.RallaVoMapDelegate;
import nz.co.rallavo.maps.building.RallaVoPointOfInterest;

class MapActivityDelegate implements RallaVoMapDelegate {

    final MapActivity activity;

    MapActivityDelegate(MapActivity activity) {
        this.activity = activity;
    }

    @Override public void pointOfInterestMapMarkerSelected(RallaVoPointOfInterest pointOfInterest) {
    }

    @Override public void mapTapped(int x, int y) {
    }

    @Override public void pointOfInterestPopupSelected(RallaVoPointOfInterest pointOfInterest, String id) {
        if (activity.presenter != null) {
            activity.presenter.openStory(id);
        }
    }
}
