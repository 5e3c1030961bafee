/*
 * Reacts to the Google API client connecting on behalf of a LocationService. Once connected, and
 * only if fine location permission is granted, it registers the service itself as the listener for
 * fused location updates, using the service's client and request.
 */
package nz.co.dradevex.sdk.framework.location.service;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

class ConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {

    final LocationService service;

    ConnectionCallbacks(LocationService service) {
        this.service = service;
    }

    @Override public void onConnected(@Nullable Bundle bundle) {
        if (service.permissions.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    service.apiClient, service.locationRequest, service);
        }
    }

    @Override public void onConnectionSuspended(int i) {
        // Do nothing.
    }
}
