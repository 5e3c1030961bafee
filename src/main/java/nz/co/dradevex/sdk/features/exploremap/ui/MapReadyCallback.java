package nz.co.dradevex.sdk.features.exploremap.ui;

import android.util.TypedValue;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import nz.co.dradevex.sdk.DimensionIds;

class MapReadyCallback implements OnMapReadyCallback {
    final ExploreMapFragment fragment;

    MapReadyCallback(ExploreMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Later callbacks only replace the map reference; padding is set just once.
        boolean wasNull = fragment.map == null;
        fragment.map = googleMap;
        if (wasNull) {
            // Adjust the map padding the first time the map is available.
            TypedValue anchorTypedValue = new TypedValue();
            // The anchor point is read as a float fraction, so the map starts padded as if the
            // panel sat at its anchor.
            fragment.getResources().getValue(DimensionIds.explore_map_anchor_point, anchorTypedValue, true);
            fragment.adjustMapPadding(fragment.slidingLayout, anchorTypedValue.getFloat());
        }

        if (fragment.presenter != null) {
            // The POIs are shown whenever a map is delivered.
            fragment.presenter.showPois();
        }
    }
}
