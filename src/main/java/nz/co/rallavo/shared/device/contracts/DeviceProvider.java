package nz.co.rallavo.shared.device.contracts;

/**
 * Used for extracting data from the device.
 */
public interface DeviceProvider {

    /**
     * Returns the device locale as text. The default form uses hyphens, like en-NZ.
     */
    String getLocaleString();
}
