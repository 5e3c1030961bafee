/*
 * Receives the asynchronous answer to the settings check made in LocationService.addCallback and
 * maps its status code onto the LocationCallback: success means location can be used, resolution
 * required passes the status on so a resolution can be started, and unavailable settings report
 * failure.
 */
package nz.co.dradevex.sdk.framework.location.service;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import nz.co.dradevex.sdk.framework.location.resolution.LocationCallback;

class SettingsResultCallback implements ResultCallback {

    final LocationService service;
    final LocationCallback listener;

    SettingsResultCallback(LocationService service, LocationCallback button) {
        this.service = service;
        this.listener = button;
    }

    @Override public void onResult(Result result) {
        // The cast assumes the result comes from checkLocationSettings; any other result type
        // throws ClassCastException.
        handleSettingsResult((LocationSettingsResult) result);
    }

    public void handleSettingsResult(LocationSettingsResult result) {
        Status status = result.getStatus();
        // Status codes other than these three fall through without calling the listener.
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                listener.onLocationReady();
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                listener.onResolutionRequired(status);
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                listener.onLocationFailed();
                break;
        }
    }
}
