// Plain stand-in for the Play services client interface SettingsApi, written for this project
// because the real one can't be had.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/** Checks the device's location settings. */
public class SettingsApi {
    SettingsApi() {
    }

    /**
     * SUCCESS while the gps or the network provider is enabled. Otherwise RESOLUTION_REQUIRED,
     * whose resolution opens the system location settings.
     */
    public PendingResult<LocationSettingsResult> checkLocationSettings(
            GoogleApiClient client, LocationSettingsRequest request) {
        Context context = client.getContext();
        Status status;
        if (FusedLocationProviderApi.isLocationEnabled(context)) {
            status = new Status(LocationSettingsStatusCodes.SUCCESS);
        } else {
            int flags = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
            PendingIntent resolution = PendingIntent.getActivity(
                    context, 0, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), flags);
            status = new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, resolution);
        }
        return new PendingResult<>(new LocationSettingsResult(status));
    }
}
