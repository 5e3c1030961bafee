package nz.co.dradevex.sdk.framework.device.api;

/**
 * Methods that provide information about the device that are used
 * in different places throughout the SDK.
 */
public interface DeviceInfo {

    /**
     * Get current epoch time.
     * @return Epoch time.
     */
    long getTimeMillis();

    /**
     * Returns true if the android device running is API 21 onwards (Lollipop)
     * @return If device is at least Lollipop
     */
    boolean isLollipopOrLater();

    /**
     * Returns true if the android device running is API 23 onwards (Marshmallow)
     * @return If the device is at least Marshmallow
     */
    boolean isMarshmallowOrLater();

    /**
     * Returns true on a tablet (smallest screen width of 600dp or more).
     */
    boolean isTablet();

    /**
     * Returns the build-manufacturer of the device.
     * @return The manufacturer of the device.
     */
    String getManufacturer();

    /**
     * Returns true if the android device running current device has a bluetooth LE device
     * @return If device has a bluetooth LE device present
     */
    boolean hasBluetoothLe();

    /**
     * Returns true if bluetooth is enabled.
     * @return If bluetooth is enabled, false if Bluetooth is not available or not enabled.
     */
    boolean isBluetoothEnabled();
}
