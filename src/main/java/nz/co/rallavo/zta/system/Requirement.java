package nz.co.rallavo.zta.system;

/**
 * Something the zone service needs from the device that is not there yet.
 */
public enum Requirement {
    LOCATION_PERMISSION,
    BLUETOOTH_DISABLED,
    LOCATION_DISABLED
}
