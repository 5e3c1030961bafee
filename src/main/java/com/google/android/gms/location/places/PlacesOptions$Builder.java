/*
 * Builder whose build() passes itself to a new PlacesOptions.
 */
package com.google.android.gms.location.places;

public class PlacesOptions$Builder {
    private int zzaXn = 0;

    public PlacesOptions build() {
        return new PlacesOptions(this);
    }
}
