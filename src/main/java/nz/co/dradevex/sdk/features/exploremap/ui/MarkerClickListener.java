/*
 * Lets the presenter handle a marker tap and returns its result to the map as the consumed flag.
 * It passes along whether any cluster manager finds a cluster at that marker, plus the current
 * camera zoom.
 */
package nz.co.dradevex.sdk.features.exploremap.ui;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class MarkerClickListener implements GoogleMap.OnMarkerClickListener {
    final ExploreMapViewImpl outer;

    MarkerClickListener(ExploreMapViewImpl exploreMapViewImpl) {
        outer = exploreMapViewImpl;
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        boolean consumed = false;
        boolean singleMarker = false;

        for (PoiClusterManager clusterManager : outer.fragment.clusterManagers) {
            // The flag turns true as soon as one manager returns a cluster for the marker, and the
            // remaining managers are skipped.
            if (clusterManager.getClusterAt(marker) != null) {
                singleMarker = true;
                break;
            }
        }

        // With no presenter the click is reported as not consumed, so the map applies its default
        // marker behaviour.
        if (outer.fragment.presenter != null) {
            consumed = outer.fragment.presenter.onMarkerClick(marker, singleMarker, outer.fragment.map.getCameraPosition().zoom);
        }

        return consumed;
    }
}
