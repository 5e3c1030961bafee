/*
 * Collapses the fragment's sliding panel on every tap on the map itself, wherever it lands; the
 * tapped LatLng is not used.
 */
package nz.co.dradevex.sdk.features.exploremap.ui;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

// Handle custom interactions with the map
class MapClickListener implements GoogleMap.OnMapClickListener {
    final ExploreMapViewImpl outer;

    MapClickListener(ExploreMapViewImpl exploreMapViewImpl) {
        outer = exploreMapViewImpl;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        outer.fragment.slidingLayout.setPanelState(PanelState.COLLAPSED);
    }
}
