/*
 * Forwards every map camera change to each POI cluster manager and records the new camera target
 * with the presenter. It then calls scheduleUpdate with 0, but only when the fragment's touching
 * flag is false.
 */
package nz.co.dradevex.sdk.features.exploremap.ui;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

class CameraChangeListener implements GoogleMap.OnCameraChangeListener {
    final ExploreMapViewImpl outer;

    CameraChangeListener(ExploreMapViewImpl exploreMapViewImpl) {
        outer = exploreMapViewImpl;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        for (PoiClusterManager manager : outer.fragment.clusterManagers) {
            manager.onCameraChange(cameraPosition);
        }
        outer.fragment.presenter.setLastPosition(cameraPosition.target);

        // While a touch is in progress no update is scheduled here; only the clusters and the
        // stored position are refreshed.
        if (!outer.fragment.touching) {
            outer.fragment.scheduleUpdate(0);
        }
    }
}
