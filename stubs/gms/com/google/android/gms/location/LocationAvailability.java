// Plain stand-in for the Play services client class LocationAvailability, written for this
// project because the real one can't be had.
package com.google.android.gms.location;

/** Whether fixes can currently be had. */
public final class LocationAvailability {
    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    /** True while the gps or the network provider is enabled. */
    public boolean isLocationAvailable() {
        return available;
    }
}
