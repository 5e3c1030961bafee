package nz.co.dradevex.sdk.framework.device.impl;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import nz.co.dradevex.sdk.framework.device.api.DeviceInfo;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

public final class DeviceInfoProvider implements DeviceInfo {
    private final Context context;

    public DeviceInfoProvider(Context context) {
        this.context = context;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isMarshmallowOrLater() {
        // 23 is the Marshmallow API level.
        return Build.VERSION.SDK_INT >= 23;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getManufacturer() {
        return DateTimeUtils.nullToEmpty(Build.MANUFACTURER);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasBluetoothLe() {
        // The Bluetooth LE feature flag arrives with API 18 (JELLY_BEAN_MR2), so older devices
        // always report false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return false;
        }
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isBluetoothEnabled() {
        // getDefaultAdapter returns null on devices without Bluetooth, which counts as disabled.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
