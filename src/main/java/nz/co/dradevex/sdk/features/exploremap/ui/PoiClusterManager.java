/*
 * Groups points of interest into clusters on a map and builds or handles their info windows. The
 * constructor installs a PoiClusterRenderer and takes the MapStoryItem builder from the SDK
 * feature provider; that builder supplies info window views and marker icons. Each handler first
 * asks the renderer whether a marker is a cluster, then whether it is a single point. It returns
 * null or false when the marker is neither.
 */
package nz.co.dradevex.sdk.features.exploremap.ui;

import android.content.Context;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import java.util.List;
import java.util.Locale;

import nz.co.dradevex.sdk.features.exploremap.model.ExploreMapPoi;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.features.model.MapStoryItem;

public class PoiClusterManager extends ClusterManager<ExploreMapPoi> {
    private PoiClusterRenderer renderer;
    /**
     * Used here only in debug log lines, to tell managers apart.
     */
    private List<String> types;
    private Context context;
    MapStoryItem infoWindowBuilder;

    public PoiClusterManager(Context context, GoogleMap googleMap, List<String> types) {
        super(context, googleMap);
        this.infoWindowBuilder = SdkApplication.getComponent().getFeatureProvider().getExploreMap();
        this.types = types;
        // The renderer receives this manager so it can reach infoWindowBuilder for marker icons.
        this.renderer = new PoiClusterRenderer(this, context, googleMap, this);
        this.context = context;
        setRenderer(renderer);
    }

    /**
     * A cluster marker gets a view listing the cluster's items. A single point gets a view with
     * its type, name, image and distance from the user's location in the default locale. Any other
     * marker gets null.
     */
    public View buildInfoView(Marker marker) {
        View view = null;
        Cluster<ExploreMapPoi> cluster = renderer.getCluster(marker);
        if (cluster != null) {
            view = infoWindowBuilder.createClusterView(context, cluster.getItems());
        } else {
            ExploreMapPoi poi = renderer.getClusterItem(marker);
            if (poi != null) {
                LatLng userLocation = SdkApplication.getComponent().getLocationResolver().getLatLng();
                Locale locale = Locale.getDefault();
                view = infoWindowBuilder.createInfoWindow(
                        context,
                        marker,
                        poi.getType(),
                        poi.getName(),
                        poi.getImageUrl(),
                        poi.distanceLabel(userLocation, locale)
                );
            }
        }
        return view;
    }

    /**
     * True means the marker belongs to this manager. Clusters are only logged. Single points are
     * shown after a delay and recorded as a pin click with the flag true.
     */
    public boolean handleInfoWindowClick(Marker marker) {
        boolean handled;
        Cluster<ExploreMapPoi> cluster = renderer.getCluster(marker);
        if (cluster != null) {
            SdkApplication.getComponent().getLogger()
                    .debug("this=" + this + ", types=" + types + ", Click on info window for cluster");
            handled = true;
        } else {
            ExploreMapPoi poi = renderer.getClusterItem(marker);
            if (poi != null) {
                infoWindowBuilder.showAfterDelay(poi);
                SdkApplication.getComponent().getAnalyticsComponent().trackMapPinClick(poi.getName(), poi.getUid(), true);
                handled = true;
            } else {
                handled = false;
            }
        }
        return handled;
    }

    public Cluster<ExploreMapPoi> getClusterAt(Marker marker) {
        return renderer.getCluster(marker);
    }

    /**
     * Closing records the same pin event with the flag false and shows nothing.
     */
    public boolean handleInfoWindowClose(Marker marker) {
        boolean handled;
        Cluster<ExploreMapPoi> cluster = renderer.getCluster(marker);
        if (cluster != null) {
            SdkApplication.getComponent().getLogger()
                    .debug("this=" + this + ", types=" + types + ", Close info window for cluster");
            handled = true;
        } else {
            ExploreMapPoi poi = renderer.getClusterItem(marker);
            if (poi != null) {
                SdkApplication.getComponent().getAnalyticsComponent().trackMapPinClick(poi.getName(), poi.getUid(), false);
                handled = true;
            } else {
                handled = false;
            }
        }
        return handled;
    }
}
