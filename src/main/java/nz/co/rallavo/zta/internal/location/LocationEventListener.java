/*
 * Callbacks for location updates, a missing permission, and location services that are unavailable
 * or disabled.
 */
package nz.co.rallavo.zta.internal.location;

public interface LocationEventListener {
    void onLocationUpdate();

    void onPermissionRequired(String permission);

    void onLocationServicesUnavailable();

    void onLocationServicesDisabled();
}
