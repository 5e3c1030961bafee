/*
 * Takes a one-time snapshot of device facts in the constructor and keeps it in fields that Gson
 * writes under the snake_case keys given. Each value comes once from a system service or a Build
 * constant, and nothing is refreshed later. Some fields can stay null: carrier on devices without
 * telephony, and resolution below API 13.
 */
package nz.co.rallavo.shared.device.model;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.google.gson.annotations.SerializedName;

/**
 * The device info, serialized with Gson.
 */
public class Device {

    @SerializedName("bluetooth_enabled")
    private boolean bluetoothEnabled = false;

    @SerializedName("opengl_version")
    private String openGlVersion;

    @SerializedName("os")
    private String os;

    @SerializedName("model")
    private String model;

    @SerializedName("carrier")
    private String carrier;

    @SerializedName("wifi")
    private String wifi;

    @SerializedName("resolution")
    private String resolution;

    @SerializedName("serial")
    private String serial;

    @SerializedName("os_version")
    private String osVersion;

    /**
     * The Context is needed for the system service lookups. readScreenResolution sets the
     * resolution field itself rather than returning a value.
     */
    public Device(Context context) {
        bluetoothEnabled = isBluetoothEnabled();
        openGlVersion = readOpenGlVersion(context);
        os = "Android";
        model = Build.MODEL;
        carrier = readCarrierName(context);
        wifi = readWifiSsid(context);
        readScreenResolution(context);
        serial = Build.SERIAL;
        osVersion = Build.VERSION.RELEASE;
    }

    /// Returns true if Bluetooth is enabled on the device, otherwise false
    private boolean isBluetoothEnabled()
    {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter gives null on hardware without Bluetooth, and that case counts as
        // disabled.
        return (adapter != null && adapter.isEnabled());
    }

    /// Returns the OpenGL version on the device
    private String readOpenGlVersion(Context context)
    {
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        return am.getDeviceConfigurationInfo().getGlEsVersion();
    }

    /// Reads the resolution of the device screen into the resolution field
    private void readScreenResolution(Context context)
    {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        // Display.getSize was added in API 13, so older devices leave resolution null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
        {
            Point size = new Point();
            display.getSize(size);

            // For example, a width of 1080 and a height of 1920 give "1080x1920".
            resolution = size.x + "x" + size.y;
        }
    }

    /// Returns the name of the carrier, E.g. Vodafone, Orange, etc.
    private String readCarrierName(Context context)
    {
        // The feature check comes first so that devices without a cellular radio get null and the
        // telephony service is never asked.
        boolean hasCellularRadio = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        if (hasCellularRadio == true)
        {
            TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getNetworkOperatorName();
        }
        else
        {
            return null;
        }
    }

    /// Returns the name of the Wifi network user is currently connected to
    protected String readWifiSsid(Context context)
    {
        // This method is protected, so a subclass can supply its own SSID lookup.
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wm.getConnectionInfo().getSSID();
    }
}
