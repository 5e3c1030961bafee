// Plain stand-in for the Play services client interface OnMapReadyCallback, written for this
// project because the real one can't be had.
package com.google.android.gms.maps;

/** Receives the map of SupportMapFragment.getMapAsync. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
