/*
 * Customises the library's default cluster rendering with marker icons from the manager's
 * infoWindowBuilder. Single points get an icon chosen by their type, clusters share one icon, and
 * an icon resource id of zero keeps the default marker.
 */
package nz.co.dradevex.sdk.features.exploremap.ui;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import nz.co.dradevex.sdk.features.exploremap.model.ExploreMapPoi;

class PoiClusterRenderer extends DefaultClusterRenderer<ExploreMapPoi> {
    final PoiClusterManager manager;

    public PoiClusterRenderer(PoiClusterManager manager, Context context, GoogleMap map, ClusterManager<ExploreMapPoi> clusterManager) {
        super(context, map, clusterManager);
        this.manager = manager;
    }

    @Override
    protected void onBeforeClusterItemRendered(ExploreMapPoi poi, MarkerOptions markerOptions) {
        // Delegates to applyPoiIcon, which is protected and can be overridden apart from this
        // library callback.
        applyPoiIcon(poi, markerOptions);
    }

    protected void applyPoiIcon(ExploreMapPoi poi, MarkerOptions markerOptions) {
        // Default options are applied first, so a custom icon set below replaces the default one
        // rather than being overwritten by it.
        super.onBeforeClusterItemRendered(poi, markerOptions);

        // Only the types "organization", "group" and "story" get custom icons, and the type must
        // be non-null because equals is called on it.
        if (poi.getType().equals("organization") && manager.infoWindowBuilder.getOrganizationMarkerIcon() != 0) {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(manager.infoWindowBuilder.getOrganizationMarkerIcon()));
        } else if (poi.getType().equals("group") && manager.infoWindowBuilder.getGroupMarkerIcon() != 0) {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(manager.infoWindowBuilder.getGroupMarkerIcon()));
        } else if (poi.getType().equals("story") && manager.infoWindowBuilder.getStoryMarkerIcon() != 0) {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(manager.infoWindowBuilder.getStoryMarkerIcon()));
        }
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<ExploreMapPoi> cluster, MarkerOptions markerOptions) {
        // Same order as for single points: defaults first, then the cluster icon if one is
        // configured.
        super.onBeforeClusterRendered(cluster, markerOptions);

        if (manager.infoWindowBuilder.getClusterMarkerIcon() != 0) {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(manager.infoWindowBuilder.getClusterMarkerIcon()));
        }
    }
}
