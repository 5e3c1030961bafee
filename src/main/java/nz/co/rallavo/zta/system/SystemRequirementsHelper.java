/*
 * Builds the list of device conditions the zone service still lacks: fine-location permission,
 * then Bluetooth through BluetoothMonitor, then location services. An empty list means nothing is
 * missing.
 */
package nz.co.rallavo.zta.system;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import nz.co.rallavo.zta.internal.support.BluetoothMonitor;

/**
 * Checks what the zone service needs from the device.
 */
public final class SystemRequirementsHelper {

    private SystemRequirementsHelper() { }

    /**
     * @return the unmet requirements, in the order they are to be asked for: location permission,
     * Bluetooth, location services.
     */
    public static List<Requirement> checkRequirements(Context context) {
        List<Requirement> missing = new ArrayList<>();
        // Only ACCESS_FINE_LOCATION is checked, so an app with just a coarse grant still gets
        // LOCATION_PERMISSION.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Requirement.LOCATION_PERMISSION);
        }
        if (!BluetoothMonitor.isBluetoothEnabled()) {
            missing.add(Requirement.BLUETOOTH_DISABLED);
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A null LocationManager counts as location disabled. Otherwise either the GPS or the
        // network provider being on is enough, so GPS off with network on adds nothing.
        if (locationManager == null
                || !(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
            missing.add(Requirement.LOCATION_DISABLED);
        }
        return missing;
    }
}
