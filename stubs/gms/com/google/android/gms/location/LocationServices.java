// Plain stand-in for the Play services client class LocationServices, written for this project
// because the real one can't be had.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

/** Entry points of the location services. */
public final class LocationServices {
    public static final Api<Api.ApiOptions> API = new Api<>();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
    public static final SettingsApi SettingsApi = new SettingsApi();
    public static final GeofencingApi GeofencingApi = new GeofencingApi();

    private LocationServices() {
    }
}
