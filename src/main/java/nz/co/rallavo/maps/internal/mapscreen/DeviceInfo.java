/*
 * Gathers device details once, in the constructor, from Build constants and from the Telephony,
 * Wi-Fi and Window system services. It keeps them in fields whose @SerializedName values give the
 * JSON keys that Gson writes. Construction queries several system services, so the context passed
 * in must be able to provide each of them.
 */
package nz.co.rallavo.maps.internal.mapscreen;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.google.gson.annotations.SerializedName;

/**
 * Class for retrieving device information.
 */
public class DeviceInfo {

    @SerializedName("os")
    private String os;
    @SerializedName("os_version")
    private String osVersion;
    @SerializedName("model")
    private String model;
    @SerializedName("resolution")
    private String resolution;
    @SerializedName("carrier")
    private String carrier;
    @SerializedName("wifi")
    private String wifi;
    @SerializedName("device_uid")
    private String deviceUid;

    /**
     * Constructor.
     */
    public DeviceInfo(Context context) {
        os = "Android";
        model = Build.MODEL;
        carrier = getCarrierName(context);
        wifi = getWifiSsid(context);
        // updateResolution writes the resolution field itself instead of returning a value.
        updateResolution(context);
        deviceUid = Build.SERIAL;
        osVersion = Build.VERSION.RELEASE;
    }

    /**
     * The annotation only silences the lint check; the SDK_INT test below does the gating, so on
     * older releases resolution is left null.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void updateResolution(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        int realWidth;
        int realHeight;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point realSize = new Point();
            display.getSize(realSize);
            realWidth = realSize.x;
            realHeight = realSize.y;

            // Formatted as width then height in pixels from Display.getSize; for example, a size
            // of 1080 by 1920 gives "1080x1920".
            resolution = realWidth + "x" + realHeight;
        }
    }

    private String getCarrierName(Context context) {
        // Devices without telephony return early, so TelephonyManager is never queried on them.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            return "";
        }

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getNetworkOperatorName();
    }

    private String getWifiSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return wifiInfo.getSSID();
    }
}
