/*
 * Registers a BluetoothStateReceiver for adapter state-change broadcasts on a weakly held Context
 * and passes decoded changes to whichever BluetoothStateListener is currently set. The receiver
 * reads the package-private listener field directly, so setListener and clearListener take effect
 * from the next broadcast. The registered flag stops unregister from calling unregisterReceiver
 * when registration never happened.
 */
package nz.co.rallavo.zta.internal.support;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;

import java.lang.ref.WeakReference;

public class BluetoothMonitor {

    private static final String TAG = BluetoothMonitor.class.getSimpleName();

    private boolean registered = false;

    /**
     * Held weakly so the monitor does not keep the Context alive; once the Context has been
     * collected, register and unregister silently do nothing.
     */
    private final WeakReference<Context> contextRef;
    private BluetoothStateReceiver receiver;
    BluetoothStateListener listener;

    public BluetoothMonitor(final Context context) {
        this.contextRef = new WeakReference<Context>(context);
        receiver = new BluetoothStateReceiver(this);
    }

    public void register() {
        final IntentFilter intentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);

        final Context context = contextRef.get();
        if (context != null) {
            context.registerReceiver(receiver, intentFilter);

            registered = true;
        }
    }

    public static boolean isBluetoothEnabled() {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public static BluetoothAdapter getAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public void setListener(BluetoothStateListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    public void unregister() {
        if (registered) {
            final Context context = contextRef.get();
            if (context != null) {
                context.unregisterReceiver(receiver);

                registered = false;
            }
        }
    }
}
