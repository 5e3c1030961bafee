/*
 * Refreshes the nearby list from the map: it keeps the points inside the visible region, sorts
 * them with PoiDistanceComparator around the camera target and hands them to the fragment's
 * adapter. It runs through ExploreMapFragment.scheduleUpdate and does nothing while no map is set.
 */
package nz.co.dradevex.sdk.features.exploremap.ui;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nz.co.dradevex.sdk.features.exploremap.model.ExploreMapPoi;
import nz.co.dradevex.sdk.ui.CommonUtils;

class MapUpdateTask implements Runnable {
    final ExploreMapFragment fragment;

    MapUpdateTask(ExploreMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (this.fragment.map != null) {
            final List<ExploreMapPoi> inBounds = new ArrayList<>();
            LatLngBounds latLngBounds = fragment.map.getProjection().getVisibleRegion().latLngBounds;
            // Height is measured along the northeast longitude, from the top edge to the bottom
            // edge of the visible bounds.
            float heightMeters = CommonUtils.distanceMeters(latLngBounds.northeast, new LatLng(latLngBounds.southwest.latitude, latLngBounds.northeast.longitude));
            // The fallback relies on anchorBounds having been captured by PanelListener. Setting
            // zoomChanged makes the next anchor event report it to the presenter.
            if (heightMeters == 0) {
                // Visible region has no height: use the bounds captured at the anchor point.
                latLngBounds = fragment.anchorBounds;
                fragment.zoomChanged = true;
            }
            for (ExploreMapPoi poi : fragment.pois) {
                if (latLngBounds.contains(poi.getPosition())) {
                    inBounds.add(poi);
                }
            }
            LatLng center = fragment.map.getCameraPosition().target;
            Collections.sort(inBounds, new PoiDistanceComparator(this, center));
            fragment.adapter.setItems(inBounds);
        }
    }
}
