/*
 * Gives the default locale with underscores replaced by hyphens, so en_NZ becomes en-NZ.
 */
package nz.co.rallavo.shared.device;

import java.util.Locale;

import nz.co.rallavo.shared.device.contracts.DeviceProvider;

/**
 * Default device provider.
 */
public class DefaultDeviceProvider implements DeviceProvider {

    @Override public String getLocaleString() {
        return Locale.getDefault().toString().replace("_", "-");
    }
}
