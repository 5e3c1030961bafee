// Plain stand-in for the Play services client class BitmapDescriptor, written for this project
// because the real one can't be had.
package com.google.android.gms.maps.model;

/** Names a marker image; only its drawable resource id is kept. */
public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
