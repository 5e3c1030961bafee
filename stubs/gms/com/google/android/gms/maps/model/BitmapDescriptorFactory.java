// Plain stand-in for the Play services client class BitmapDescriptorFactory, written for this
// project because the real one can't be had.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /** The image of a drawable resource; the resource is not read until drawn, and nothing draws here. */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
