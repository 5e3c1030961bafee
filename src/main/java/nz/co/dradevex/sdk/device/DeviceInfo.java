/*
 * Collects device details once, in the constructor: OS release, carrier name, Wi-Fi SSID, language
 * code, a saved identifier, screen size and Bluetooth state. Each reader queries an Android system
 * service or a static build or locale value, and the constructor stores the result in a field. The
 * getters only return those fields, so values stay fixed after construction; the device model is
 * the exception and is read from Build on every call. The identifier is read from the preferences
 * store and is created and saved when none is found.
 */
package nz.co.dradevex.sdk.device;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import java.util.Locale;
import java.util.UUID;

import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.preferences.api.PreferencesStore;

public class DeviceInfo {

    /**
     * Field initializers run before the constructor body, so this is already set when the
     * constructor calls loadOrCreateUuid; the application component must be available before any
     * DeviceInfo is built.
     */
    private final PreferencesStore preferences = SdkApplication.getComponent().getPreferencesStore();

    private int screenWidth;
    private int screenHeight;
    /**
     * Stays false unless detectBluetooth finds an adapter that is enabled.
     */
    private boolean bluetoothEnabled;
    private String osVersion;
    /**
     * Null when the device has no telephony feature or reports an empty operator name.
     */
    private String carrierName;
    private String wifiSsid;
    private String language;
    private String uuid;

    public DeviceInfo(Context context) {
        osVersion = buildOsVersion();
        carrierName = readCarrierName(context);
        wifiSsid = readWifiSsid(context);
        language = readLanguage();
        uuid = loadOrCreateUuid();
        // read the screen size
        readScreenSize(context);

        // detect whether bluetooth is enabled
        detectBluetooth();
    }

    /**
     * For example, a RELEASE of "4.4" gives "Android 4.4".
     */
    private String buildOsVersion() {
        StringBuilder result = new StringBuilder("Android ");
        result.append(Build.VERSION.RELEASE);
        return result.toString();
    }

    /**
     * With no adapter, or an adapter that is switched off, the flag keeps its false value; only an
     * enabled adapter sets it true.
     */
    private void detectBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            bluetoothEnabled = false;
        } else {
            if (adapter.isEnabled()) {
                bluetoothEnabled = true;
            }
        }
    }

    private void readScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point smartSize = new Point();
        // Display.getSize exists from API level 13; earlier releases only offer the separate width
        // and height getters.
        if (Build.VERSION.SDK_INT >= 13) {
            // get the display size
            display.getSize(smartSize);
        } else {
            // for older devices we have to use deprecated methods
            smartSize.set(display.getWidth(), display.getHeight());
        }
        screenHeight = smartSize.y;
        screenWidth = smartSize.x;
    }

    /**
     * Returns null in both the no-telephony case and the empty-name case, so callers need to test
     * only one value for "missing".
     */
    private String readCarrierName(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean hasTelephony = pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        String result = null;
        if (hasTelephony) { // network operator name, empty treated as missing
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            result = tm.getNetworkOperatorName();
            if (result != null && result.equals("")) {
                result = null;
            }
        }
        return result;
    }

    private String readWifiSsid(Context context) {
        WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInf = wifiMan.getConnectionInfo();
        return wifiInf.getSSID();
    }

    private String readLanguage() {
        String result = Locale.getDefault().getLanguage();
        if (result != null) {
            // The locale gives the two-letter code where one exists, e.g. "es" or "ja". Only a
            // language with no two-letter code is cut to its first two letters here.
            if (result.length() >= 3) { // keep only the first two letters
                // For example, "abc" becomes "ab", while "en" is returned unchanged.
                result = result.substring(0, 2);
            }
        }
        return result;
    }

    /**
     * Synchronized so that two callers on one instance cannot both find the key empty and save
     * different identifiers. Once a value is saved under "user_uuid", later calls read it back
     * instead of generating a new one.
     */
    public synchronized String loadOrCreateUuid() {
        String result = preferences.getString("user_uuid");
        if (TextUtils.isEmpty(result)) {
            result = UUID.randomUUID().toString();
            preferences.putString("user_uuid", result);
        }
        return result;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public boolean isBluetoothEnabled() {
        return bluetoothEnabled;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public String getWifiSsid() {
        return wifiSsid;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Read from Build on each call rather than captured in the constructor.
     */
    public String getDeviceModel() {
        return Build.MODEL;
    }
}
