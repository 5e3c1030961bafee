// Plain stand-in for the Play services client class VisibleRegion, written for this project
// because the real one can't be had.
package com.google.android.gms.maps.model;

/** The part of the map the camera shows, inside the map's padding. */
public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
