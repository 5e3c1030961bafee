// Plain stand-in for the Play services client class Marker, written for this project because
// the real one can't be had.
package com.google.android.gms.maps.model;

/**
 * A marker on a map. Only GoogleMap.addMarker makes them, as a subclass that also carries out
 * remove() and showInfoWindow() on its map.
 */
public class Marker {
    private final LatLng position;

    protected Marker(MarkerOptions options) {
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    /** Builds and shows this marker's info window on its map. */
    public void showInfoWindow() {
    }

    /** Takes this marker off its map. */
    public void remove() {
    }
}
