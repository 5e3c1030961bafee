// Plain stand-in for the android-maps-utils (Google Maps Android API utility library) interface
// Cluster, written for this project because the real one can't be had here
// (it is built on the real Play services maps classes).
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

/** Items grouped under one marker. */
public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();

    Collection<T> getItems();
}
