/*
 * Passes an info-window click to the cluster managers in list order, stopping at the first that
 * reports it handled the marker. Later managers never see that click, and if no manager handles it
 * nothing else happens.
 */
package nz.co.dradevex.sdk.features.exploremap.ui;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class InfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {
    final ExploreMapViewImpl outer;

    InfoWindowClickListener(ExploreMapViewImpl exploreMapViewImpl) {
        outer = exploreMapViewImpl;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        for (PoiClusterManager clusterManager : outer.fragment.clusterManagers) {
            if (clusterManager.handleInfoWindowClick(marker)) {
                break;
            }
        }
    }
}
