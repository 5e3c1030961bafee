/*
 * Supplies info-window views by asking each cluster manager in list order to build one for the
 * marker. The first non-null view is used.
 */
package nz.co.dradevex.sdk.features.exploremap.ui;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class MapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter  {
    final ExploreMapViewImpl outer;

    MapInfoWindowAdapter(ExploreMapViewImpl exploreMapViewImpl) {
        outer = exploreMapViewImpl;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        for (PoiClusterManager clusterManager : outer.fragment.clusterManagers) {
            View view = clusterManager.buildInfoView(marker);
            if (view != null) {
                return view;
            }
        }
        // When no manager builds a view, returning null here and from getInfoContents makes the
        // map show its default info window.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
