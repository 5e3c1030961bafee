// Plain stand-in for the Play services client class GeofencingEvent, written for this project
// because the real one can't be had.
package com.google.android.gms.location;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * A geofence transition as the Intent of the PendingIntent given to GeofencingApi.addGeofences carries it: the
 * transition in EXTRA_TRANSITION and the request ids of the geofences that had it in EXTRA_REQUEST_IDS. Nothing
 * here monitors geofences (see GeofencingApi), so such an Intent comes only from whoever stands in for the device.
 */
public class GeofencingEvent {
    public static final String EXTRA_TRANSITION = "com.google.android.gms.location.TRANSITION";
    public static final String EXTRA_REQUEST_IDS = "com.google.android.gms.location.REQUEST_IDS";

    private final int transition;
    private final List<Geofence> triggeringGeofences;

    private GeofencingEvent(int transition, List<Geofence> triggeringGeofences) {
        this.transition = transition;
        this.triggeringGeofences = triggeringGeofences;
    }

    /** Null for an Intent that carries no transition; ids of geofences not kept are left out. */
    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_TRANSITION)) {
            return null;
        }
        List<Geofence> geofences = new ArrayList<>();
        ArrayList<String> requestIds = intent.getStringArrayListExtra(EXTRA_REQUEST_IDS);
        if (requestIds != null) {
            for (String requestId : requestIds) {
                Geofence geofence = LocationServices.GeofencingApi.get(requestId);
                if (geofence != null) {
                    geofences.add(geofence);
                }
            }
        }
        return new GeofencingEvent(intent.getIntExtra(EXTRA_TRANSITION, -1), geofences);
    }

    /** An event with no transition (-1) reports an error, such as location turned off. */
    public boolean hasError() {
        return transition == -1;
    }

    public int getGeofenceTransition() {
        return transition;
    }

    public List<Geofence> getTriggeringGeofences() {
        return triggeringGeofences;
    }
}
