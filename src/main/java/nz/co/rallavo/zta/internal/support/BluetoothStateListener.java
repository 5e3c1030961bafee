/*
 * Callbacks for Bluetooth adapter state changes, driven by BluetoothStateReceiver.
 */
package nz.co.rallavo.zta.internal.support;

public interface BluetoothStateListener {
    void onEnabled();

    void onDisabled();

    void onTransitioning();

    void onStateChanged();

    void onError();
}
