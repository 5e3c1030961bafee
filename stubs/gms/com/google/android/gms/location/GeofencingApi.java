// Plain stand-in for the Play services client interface GeofencingApi, written for this project
// because the real one can't be had.
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Keeps geofences in memory by request id; nothing monitors them, and every call succeeds. */
public class GeofencingApi {
    private final Map<String, Geofence> geofences = new LinkedHashMap<>();

    GeofencingApi() {
    }

    /** A geofence replaces any kept one with the same request id. */
    public synchronized PendingResult<Status> addGeofences(
            GoogleApiClient client, GeofencingRequest request, PendingIntent pendingIntent) {
        for (Geofence geofence : request.geofences) {
            geofences.put(geofence.requestId, geofence);
        }
        return new PendingResult<>(new Status(LocationSettingsStatusCodes.SUCCESS));
    }

    /** Unknown ids are ignored. */
    public synchronized PendingResult<Status> removeGeofences(GoogleApiClient client, List<String> requestIds) {
        geofences.keySet().removeAll(requestIds);
        return new PendingResult<>(new Status(LocationSettingsStatusCodes.SUCCESS));
    }

    /** The kept geofence with this request id, or null. */
    synchronized Geofence get(String requestId) {
        return geofences.get(requestId);
    }
}
