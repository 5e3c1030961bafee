/*
 * Turns system connectivity-change broadcasts into NetworkAvailabilityEvent posts on an event bus,
 * which it gets from RallaVoComponentHolder when it is constructed. A broadcast with the
 * no-connectivity extra posts UNAVAILABLE. Otherwise the receiver queries the active network and
 * posts AVAILABLE only if that network reports that it is connected.
 */
package nz.co.rallavo.zta.internal.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import nz.co.rallavo.shared.eventbus.providers.contracts.EventBusProvider;
import nz.co.rallavo.zta.internal.support.NetworkAvailabilityEvent;
import nz.co.rallavo.zta.internal.support.NetworkAvailability;
import nz.co.rallavo.zta.internal.support.RallaVoComponentHolder;

public class ConnectivityReceiver extends BroadcastReceiver {

    private static final String TAG = ConnectivityReceiver.class.getSimpleName();

    private final EventBusProvider eventBus;

    public ConnectivityReceiver() {
        // The bus provider is fetched once, at construction, and reused for every broadcast this
        // receiver handles.
        eventBus = RallaVoComponentHolder.getComponent().getEventBusProvider();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();

        // The connectivity change is described by the broadcast's extras.
        if (extras != null) {
            // Only the presence of the extra is tested, not its boolean value; any non-null entry
            // counts as no connectivity.
            Object obj = extras.get(ConnectivityManager.EXTRA_NO_CONNECTIVITY);
            if (obj != null) {
                eventBus.postEvent(new NetworkAvailabilityEvent(null, NetworkAvailability.UNAVAILABLE));
            } else {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // If there is no active network, or it is not connected, nothing is posted for
                // this broadcast.
                boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();

                if (isConnected) {
                    eventBus.postEvent(new NetworkAvailabilityEvent(null, NetworkAvailability.AVAILABLE));
                }
            }
        }

    }
}
