package nz.co.rallavo.zta.internal.beacon;

import android.content.Context;

/**
 * Java side of the engine's beacon handling: beacon ranging is the native engine's; this class
 * passes it the Bluetooth adapter changes Android reports and the request to stop.
 */
public class NativeBeaconManager implements IBeaconManager {

    public NativeBeaconManager(Context context) {
    }

    public void stop() {
        nativeStop();
    }

    public void bluetoothTurnedOn() {
        nativeSetBluetoothEnabled(true);
    }

    public void bluetoothTurnedOff() {
        nativeSetBluetoothEnabled(false);
    }

    native void nativeStop();

    native void nativeSetBluetoothEnabled(boolean enabled);
}
