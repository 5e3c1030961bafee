/*
 * Tracks whether Internet connectivity is available and reports each change to an optional
 * delegate. The constructor reads the current state from the system. registerConnectivityReceiver
 * subscribes this object to the event bus and registers a ConnectivityReceiver, whose
 * NetworkAvailabilityEvent posts then arrive in onEvent. onEvent calls the delegate only when the
 * posted state differs from the stored one. unregisterConnectivityReceiver undoes both
 * registrations, in reverse order.
 */
package nz.co.rallavo.zta.internal.connectivity;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;

import nz.co.rallavo.shared.eventbus.providers.contracts.EventBusProvider;
import nz.co.rallavo.shared.eventbus.providers.contracts.EventBusSubscriber;
import nz.co.rallavo.zta.internal.support.NetworkAvailabilityEvent;
import nz.co.rallavo.zta.internal.support.NetworkAvailability;
import nz.co.rallavo.zta.internal.support.RallaVoComponentHolder;

/**
 * Monitors the state of Internet connectivity.
 */
public class NativeConnectivityManager implements EventBusSubscriber {

    private IConnectivityManagerDelegate delegate;

    private EventBusProvider eventBus;
    /**
     * The context is held weakly. If it has been collected, receiver registration and
     * unregistration are skipped, but the bus subscription still changes.
     */
    private WeakReference<Context> contextRef;

    private NetworkAvailability connectivityState = NetworkAvailability.UNAVAILABLE;
    private ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();

    public NativeConnectivityManager(Context context) {
        contextRef = new WeakReference<>(context);

        eventBus = RallaVoComponentHolder.getComponent().getEventBusProvider();

        // Obtain initial connectivity state.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Seeding the state here means the first event triggers a callback only if it differs from
        // the state at construction. For example, if the device starts connected, a posted
        // AVAILABLE is ignored.
        connectivityState = (networkInfo != null && networkInfo.isConnected()) ? NetworkAvailability.AVAILABLE : NetworkAvailability.UNAVAILABLE;
    }

    public void registerConnectivityReceiver() {
        Context context = contextRef.get();

        // Subscribing before the receiver is registered lets onEvent see the events that the
        // receiver posts for its first broadcast.
        subscribeToEventBus();

        if (context != null) {
            context.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void unregisterConnectivityReceiver() {
        Context context = contextRef.get();

        if (context != null) {
            context.unregisterReceiver(connectivityReceiver);
        }

        unsubscribeFromEventBus();
    }

    @Override
    public void subscribeToEventBus() {
        eventBus.subscribe(this);
    }

    @Override
    public void unsubscribeFromEventBus() {
        eventBus.unsubscribe(this);
    }

    /**
     * Handles connectivity events posted from the ZTA connectivity receiver.
     *
     * @param networkAvailabilityEvent Event signaling that there has been a change in Internet connectivity.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(NetworkAvailabilityEvent networkAvailabilityEvent) {
        try {
            NetworkAvailability newConnectivityState = networkAvailabilityEvent.getAvailability();

            // The state is updated even when no delegate is set, so a change that happens while
            // delegate is null is recorded but never reported.
            if (newConnectivityState != connectivityState) {
                connectivityState = newConnectivityState;

                switch (connectivityState) {
                    case AVAILABLE:
                        if (delegate != null) {
                            delegate.onConnectivityAvailable();
                        }
                        break;
                    case UNAVAILABLE:
                        if (delegate != null) {
                            delegate.onConnectivityUnavailable();
                        }
                        break;
                }
            }
        } catch (Exception ignored) {

        }
    }

    public void setDelegate(IConnectivityManagerDelegate delegate) {
        this.delegate = delegate;
    }
}
