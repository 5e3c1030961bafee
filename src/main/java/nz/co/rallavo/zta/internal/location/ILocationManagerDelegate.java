/*
 * Callback for geofence entry and exit, each reporting the geofence's numeric id.
 */
package nz.co.rallavo.zta.internal.location;

public interface ILocationManagerDelegate {
    void onGeofenceEntered(long geofenceId);

    void onGeofenceExited(long geofenceId);
}
