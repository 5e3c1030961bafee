// Plain stand-in for the Play services client interface LocationListener, written for this
// project because the real one can't be had.
package com.google.android.gms.location;

import android.location.Location;

/** Receives the fixes requested through FusedLocationProviderApi. */
public interface LocationListener {
    void onLocationChanged(Location location);
}
