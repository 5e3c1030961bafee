package nz.co.rallavo.zta;

import nz.co.rallavo.zta.internal.support.BluetoothStateAdapter;

/**
 * Forwards Bluetooth state changes to the manager's beaconManager. The null checks cover the
 * period after destroy clears it.
 */
class NativeRallaVoManager$1 extends BluetoothStateAdapter {
    final NativeRallaVoManager manager;

    NativeRallaVoManager$1(final NativeRallaVoManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onEnabled() {
        if (this.manager.beaconManager != null) {
            this.manager.beaconManager.bluetoothTurnedOn();
        }
    }

    @Override
    public void onDisabled() {
        if (this.manager.beaconManager != null) {
            this.manager.beaconManager.bluetoothTurnedOff();
        }
    }
}
