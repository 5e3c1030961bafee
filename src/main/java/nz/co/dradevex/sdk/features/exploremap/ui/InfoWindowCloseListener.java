/*
 * Passes an info-window close to the cluster managers in list order, stopping at the first whose
 * handleInfoWindowClose returns true. Each close is therefore handled by at most one manager.
 */
package nz.co.dradevex.sdk.features.exploremap.ui;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class InfoWindowCloseListener implements GoogleMap.OnInfoWindowCloseListener {
    final ExploreMapViewImpl outer;

    InfoWindowCloseListener(ExploreMapViewImpl exploreMapViewImpl) {
        outer = exploreMapViewImpl;
    }

    @Override
    public void onInfoWindowClose(Marker marker) {
        for (PoiClusterManager clusterManager : outer.fragment.clusterManagers) {
            if (clusterManager.handleInfoWindowClose(marker)) {
                break;
            }
        }
    }
}
