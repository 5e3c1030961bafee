// Plain stand-in for the Play services client class MarkerOptions, written for this project
// because the real one can't be had.
package com.google.android.gms.maps.model;

/** What a new marker is made of. */
public final class MarkerOptions {
    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /** Null means the default marker image. */
    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
