/*
 * Broadcast receiver that turns adapter state-change intents into calls on the owning
 * BluetoothMonitor's current listener. The turning-on and turning-off states both map to
 * onTransitioning, while on, off and error each have their own callback.
 */
package nz.co.rallavo.zta.internal.support;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BluetoothStateReceiver extends BroadcastReceiver {

    final BluetoothMonitor monitor;

    BluetoothStateReceiver (final BluetoothMonitor monitor) {
        super();
        this.monitor = monitor;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();

        if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            // ERROR is the default value, so an intent without EXTRA_STATE is reported through
            // onError.
            final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            switch (state) {
                case (BluetoothAdapter.STATE_ON):
                    // Each branch reads the listener from the monitor and null-checks it, because
                    // clearListener may have removed it between broadcasts.
                    if (monitor.listener != null) {
                        monitor.listener.onEnabled();
                    }
                    break;
                case (BluetoothAdapter.STATE_TURNING_ON):
                    if (monitor.listener != null) {
                        monitor.listener.onTransitioning();
                    }
                    break;
                case (BluetoothAdapter.STATE_OFF):
                    if (monitor.listener != null) {
                        monitor.listener.onDisabled();
                    }
                    break;
                case (BluetoothAdapter.STATE_TURNING_OFF):
                    if (monitor.listener != null) {
                        monitor.listener.onTransitioning();
                    }
                    break;
                case (BluetoothAdapter.ERROR):
                    if (monitor.listener != null) {
                        monitor.listener.onError();
                    }
                    break;
                // Any other state value is ignored, and no callback fires.
                default:
                    break;
            }
        }
    }
}
