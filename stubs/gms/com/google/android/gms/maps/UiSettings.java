// Plain stand-in for the Play services client class UiSettings, written for this project
// because the real one can't be had.
package com.google.android.gms.maps;

/** The map's user interface switches; they are kept, as no user touches this map. */
public final class UiSettings {
    private boolean allGesturesEnabled = true;
    private boolean myLocationButtonEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
