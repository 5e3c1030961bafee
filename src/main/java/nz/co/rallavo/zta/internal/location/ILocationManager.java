/*
 * Contract for registering and removing circular geofences, each keyed by a numeric id.
 */
package nz.co.rallavo.zta.internal.location;

import com.google.android.gms.maps.model.LatLng;

public interface ILocationManager {
    void addGeofence(long geofenceId, LatLng position, float transitionRadiusInMeters);

    void removeGeofence(long geofenceId);
}
