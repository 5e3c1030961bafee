// Plain stand-in for the Play services client class Projection, written for this project
// because the real one can't be had.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.VisibleRegion;

/** The map's screen geometry as it was when GoogleMap.getProjection was called. */
public final class Projection {
    private final VisibleRegion visibleRegion;

    Projection(VisibleRegion visibleRegion) {
        this.visibleRegion = visibleRegion;
    }

    public VisibleRegion getVisibleRegion() {
        return visibleRegion;
    }
}
