// Plain stand-in for the android-maps-utils (Google Maps Android API utility library) interface
// ClusterItem, written for this project because the real one can't be had here
// (it is built on the real Play services maps classes).
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

/** Something a ClusterManager places on the map. */
public interface ClusterItem {
    LatLng getPosition();
}
