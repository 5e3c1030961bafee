// Plain stand-in for the android-maps-utils (Google Maps Android API utility library) class
// ClusterManager, written for this project because the real one can't be had here
// (it is built on the real Play services maps classes).
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Groups its items and has its renderer draw the groups. Grouping happens in onCameraChange, when
 * the zoom differs from the last grouping or items were added since: taking the items in the order
 * added, each item not yet grouped gathers every other ungrouped item within 50 dp of it at that
 * zoom, and the group sits at the mean of their positions.
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraChangeListener {
    private static final double RADIUS_DP = 50.0;

    private final List<T> items = new ArrayList<>();
    private final GoogleMap map;
    private DefaultClusterRenderer<T> renderer;
    /** NaN when the items must be grouped again whatever the zoom. */
    private float groupedZoom = Float.NaN;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    /** The old renderer's markers are removed. */
    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer.onClustersChanged(Collections.<Cluster<T>>emptySet());
        this.renderer = renderer;
        groupedZoom = Float.NaN;
    }

    /** Shown from the next camera change on. */
    public void addItem(T item) {
        items.add(item);
        groupedZoom = Float.NaN;
    }

    /** Shown from the next cluster() or camera change on. */
    public void clearItems() {
        items.clear();
        groupedZoom = Float.NaN;
    }

    /** Groups the items again at the map's current zoom. */
    public void cluster() {
        groupedZoom = map.getCameraPosition().zoom;
        renderer.onClustersChanged(group(groupedZoom));
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        if (position.zoom != groupedZoom) {
            groupedZoom = position.zoom;
            renderer.onClustersChanged(group(position.zoom));
        }
    }

    private Set<Cluster<T>> group(float zoom) {
        double world = 256.0 * Math.pow(2.0, zoom);
        int n = items.size();
        double[] x = new double[n];
        double[] y = new double[n];
        for (int i = 0; i < n; i++) {
            LatLng p = items.get(i).getPosition();
            double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(p.latitude))));
            x[i] = (p.longitude + 180.0) / 360.0 * world;
            y[i] = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
        }
        boolean[] grouped = new boolean[n];
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        for (int i = 0; i < n; i++) {
            if (grouped[i]) {
                continue;
            }
            List<T> members = new ArrayList<>();
            double latitude = 0;
            double longitude = 0;
            for (int j = i; j < n; j++) {
                if (!grouped[j] && Math.hypot(x[j] - x[i], y[j] - y[i]) <= RADIUS_DP) {
                    grouped[j] = true;
                    T item = items.get(j);
                    members.add(item);
                    latitude += item.getPosition().latitude;
                    longitude += item.getPosition().longitude;
                }
            }
            clusters.add(new Group<>(new LatLng(latitude / members.size(), longitude / members.size()), members));
        }
        return clusters;
    }

    private static final class Group<T extends ClusterItem> implements Cluster<T> {
        private final LatLng position;
        private final Collection<T> items;

        Group(LatLng position, List<T> items) {
            this.position = position;
            this.items = Collections.unmodifiableList(items);
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }
    }
}
