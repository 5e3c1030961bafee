/*
 * Java side of a native engine. The constructor builds the location, beacon, connectivity,
 * Bluetooth and session-data helpers, hands them to createNativeInstance and keeps the returned
 * handle for every later native call. The expected order is constructor, start, stop, destroy:
 * start registers receivers and listeners and pushes the app state, stop undoes that and stamps
 * the time into shared preferences, and destroy releases the handle. Location updates, app-state
 * events and user data changes flow into native code. Start and stop notices, user data changes
 * and trigger notices go out through the IRallaVoCallback set by setCallback.
 */
package nz.co.rallavo.zta;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;

import java.lang.ref.WeakReference;
import java.util.UUID;

import nz.co.rallavo.IRallaVoActionTypeCallback;
import nz.co.rallavo.IRallaVoCallback;
import nz.co.rallavo.shared.eventbus.providers.contracts.EventBusProvider;
import nz.co.rallavo.shared.eventbus.providers.contracts.EventBusSubscriber;
import nz.co.rallavo.shared.network.contracts.NetworkRequestProvider;
import nz.co.rallavo.shared.utils.RallaVoLog;
import nz.co.rallavo.zta.internal.beacon.IBeaconManager;
import nz.co.rallavo.zta.internal.beacon.NativeBeaconManager;
import nz.co.rallavo.zta.internal.connectivity.NativeConnectivityManager;
import nz.co.rallavo.zta.internal.location.ILocationManager;
import nz.co.rallavo.zta.internal.location.LocationEventListener;
import nz.co.rallavo.zta.internal.location.NativeLocationManager;
import nz.co.rallavo.zta.internal.support.ApplicationState;
import nz.co.rallavo.zta.internal.support.ApplicationStateEvent;
import nz.co.rallavo.zta.internal.support.BluetoothMonitor;
import nz.co.rallavo.zta.internal.support.BluetoothStateAdapter;
import nz.co.rallavo.zta.internal.support.RequestPayload;
import nz.co.rallavo.zta.internal.support.RallaVoComponentHolder;

/**
 * This class is invoked from the NDK and encapsulates all other managers that are required for RallaVo SDK
 */
public class NativeRallaVoManager implements
        EventBusSubscriber,
        RallaVoApi,
        TriggerListener,
        LocationEventListener {

    /**
     * Window of 10 000 ms within which a timestamp written by stop is recent enough for start to
     * keep its cold start flag.
     */
    private static final long RECENT_STATE_MAX_AGE_MS = 10 * 1000L;

    private static final String TAG = NativeRallaVoManager.class.getSimpleName();

    /**
     * Held weakly so the manager does not keep the context alive; start and stop skip the
     * preference work once it has been collected.
     */
    private final WeakReference<Context> contextRef;
    private final NativeConnectivityManager connectivityManager;

    private final EventBusProvider eventBus;
    /**
     * Handle returned by createNativeInstance and passed to every native call; destroy sets it to
     * 0.
     */
    private long nativeHandle;

    /**
     * Receiver of notices for the client. Every use checks it for null and swallows
     * RemoteException.
     */
    private IRallaVoCallback callback;
    private RequestPayload sessionDataManager;
    private NativeLocationManager locationManager;
    private BluetoothMonitor appStateManager;
    /**
     * Last state sent to native code, starting as APPLICATION_TERMINATED. onEvent compares against
     * it so only changes are forwarded.
     */
    private ApplicationState appLifeState = ApplicationState.APPLICATION_TERMINATED;
    /**
     * Registered with appStateManager in the constructor so Bluetooth on/off reaches the beacon
     * manager.
     */
    private BluetoothStateAdapter bluetoothListener = new BluetoothStateForwarder(this);
    /**
     * Package-visible so BluetoothStateForwarder can read it. destroy sets it to null, which
     * silences that forwarder.
     */
    NativeBeaconManager beaconManager;
    /**
     * Holds launchedInBackground from the last start. stop passes it to nativeStop and writes the
     * timestamp only when it is true.
     */
    private boolean started = false;

    static {
        // Loads the native library when the class is initialised. A link failure is only printed,
        // so class initialisation still completes.
        try {
            System.loadLibrary("RallaVo");
        } catch (UnsatisfiedLinkError e) {
            System.err.print("Native code library error.");
        }
    }

    /**
     * The helpers are built first because createNativeInstance takes them as arguments. The
     * session payload is seeded with the location available at construction time.
     */
    public NativeRallaVoManager(final Context context) {
        contextRef = new WeakReference<>(context);
        this.eventBus = RallaVoComponentHolder.getComponent().getEventBusProvider();

        locationManager = new NativeLocationManager(context);
        sessionDataManager = new RequestPayload(context, locationManager.getLocation());
        beaconManager = new NativeBeaconManager(context);
        connectivityManager = new NativeConnectivityManager(context);
        appStateManager = new BluetoothMonitor(context);
        appStateManager.setListener(bluetoothListener);

        nativeHandle = createNativeInstance(this, locationManager, beaconManager, connectivityManager, context.getPackageName());
        // Sends the initial APPLICATION_TERMINATED state so native code starts from the same value
        // that appLifeState holds.
        nativeSetAppLifeState(nativeHandle, appLifeState.ordinal());
    }

    /**
     * Registers the helpers, then starts native code. The cold start flag survives only when stop
     * stamped a time within the last 10 000 ms. A stamp at 5 000 and a start at 12 000 give a gap
     * of 7 000, so the flag is kept; a start at 16 000 gives 11 000, so it is dropped.
     */
    public void start(final boolean launchedInBackground) {
        Context context = contextRef.get();
        boolean isColdStart = launchedInBackground;

        this.started = launchedInBackground;

        // Drop the cold start flag if the cached state is too old
        if (context != null && started) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.rallavo_preferences_file_key), Context.MODE_PRIVATE);
            // A missing stamp reads as 0, so the gap is the whole current epoch time and the flag
            // is dropped.
            long lastCacheAgeSinceEpoch = sharedPreferences.getLong(context.getString(R.string.last_state_cached), 0);
            long now = System.currentTimeMillis();
            if (now - lastCacheAgeSinceEpoch > RECENT_STATE_MAX_AGE_MS) {
                isColdStart = false;
            }
        }
        // Bluetooth, connectivity and location listeners are registered before native code is
        // started.
        appStateManager.register();
        connectivityManager.registerConnectivityReceiver();
        locationManager.start(this);
        subscribeToEventBus();
        // Pushes the current application state now instead of waiting for a bus event. onEvent
        // forwards it only when it differs from appLifeState.
        onEvent(new ApplicationStateEvent(null, RallaVoZTA.getApplicationState()));
        nativeStart(nativeHandle, isColdStart);
        try {
            // The client hears of the start only after nativeStart returns; a failed remote call
            // is ignored.
            if (callback != null) {
                callback.onServiceStarted();
            }
        } catch (RemoteException e) {
        }
    }

    /**
     * Reverses start. It dereferences beaconManager and locationManager, so it has to run before
     * destroy, which sets both to null.
     */
    public void stop() {
        beaconManager.stop();
        locationManager.stop();
        unsubscribeFromEventBus();
        // Native code is told whether the last start was a background one.
        nativeStop(nativeHandle, started);
        try {
            if (callback != null) {
                callback.onServiceStopped();
            }
        } catch (RemoteException e) {
        }
        appStateManager.unregister();
        connectivityManager.unregisterConnectivityReceiver();

        Context context = contextRef.get();
        // Stamps the stop time only after a background start; the next start compares against it
        // to decide whether its cold start flag stands.
        if (context != null && started) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.rallavo_preferences_file_key), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            editor.putLong(context.getString(R.string.last_state_cached), System.currentTimeMillis());
            // commit writes synchronously, so the stamp is stored before stop returns.
            editor.commit();
        }

    }

    @Override
    public String getSessionData() {
        // Returns the JSON form of the session payload that was built from the context and the
        // location.
        return sessionDataManager.toJson();
    }

    @Override
    public String getUserData() {
        // User data as held by the native instance, read through the handle.
        return nativeGetUserData(nativeHandle);
    }

    @Override
    public NetworkRequestProvider getNetworkRequestProvider() {
        // Looks the provider up from the shared component on each call instead of keeping a
        // reference.
        return RallaVoComponentHolder.getComponent().getNetworkRequestProvider();
    }

    /**
     * Relays a user data change to the client. Without a callback, or when the remote call fails,
     * the notice is dropped.
     */
    @Override
    public void onUserDataChanged() {

        if (callback != null) {
            try {
                callback.onUserDataChanged();
            } catch (RemoteException e) {
            }
        }
    }

    /**
     * Detaches the Bluetooth listener and releases the native instance. Afterwards the handle is 0
     * and beaconManager and locationManager are null, so the Bluetooth forwarder and
     * onLocationUpdate do nothing.
     */
    public void destroy() {
        beaconManager = null;
        if (locationManager != null) {
            locationManager = null;
        }
        if (appStateManager != null) {
            appStateManager.clearListener();
        }
        destroyNativeInstance(nativeHandle);
        nativeHandle = 0;

    }

    public void sessionDataChanged() {
        // Signals native code to re-read session data without changing the payload here.
        nativeSessionDataChanged(nativeHandle);
    }

    /**
     * Stores the JSON in the session payload, then signals native code that session data changed.
     */
    public void setUserData(String userDataJson) {
        sessionDataManager.setUserData(userDataJson);
        nativeSessionDataChanged(nativeHandle);
    }

    public void registerActionTypeCallback(String actionTypeId, IRallaVoActionTypeCallback actionTypeCallback) {
        nativeRegisterActionTypeCallback(nativeHandle, actionTypeId, actionTypeCallback);
    }

    public String[] getZones() {
        return nativeGetZones(nativeHandle);
    }

    public void updateCache() {
        nativeUpdateCache(nativeHandle);
    }

    /**
     * Acts only while the payload has no geo value; once one is stored, later updates are ignored.
     * The locationManager null check stops updates after destroy.
     */
    @Override
    public void onLocationUpdate() {
        if (this.locationManager != null && sessionDataManager.getGeo() == null) {
            sessionDataManager.updateLocation(locationManager.getLocation());
            nativeSessionDataChanged(nativeHandle);
        }
    }

    @Override
    public void onLocationServicesUnavailable() {
        RallaVoLog.e("Location Services are unavailable.");
    }

    @Override
    public void onLocationServicesDisabled() {
        RallaVoLog.e("Location Services are disabled.");

    }

    @Override
    public void onPermissionRequired(final String permission) {

    }

    /**
     * Receives application state events from the bus, plus the direct call in start. The state
     * reaches native code as its ordinal, so the order of the ApplicationState constants is part
     * of that exchange.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(ApplicationStateEvent applicationStateEvent) {
        if (applicationStateEvent.getState() != appLifeState) {
            appLifeState = applicationStateEvent.getState();
            nativeSetAppLifeState(nativeHandle, applicationStateEvent.getState().ordinal());
        }
    }

    public void setCallback(IRallaVoCallback callback) {
        this.callback = callback;
    }

    /**
     * Retrieves previously created native handle, to be used for accessing native methods
     *
     * @return Native handle to be passed to native methods.
     */
    protected long getHandle() {
        return nativeHandle;
    }

    /**
     * Wraps the ids as UUIDs inside IPC zone and trigger objects for the client. A malformed id
     * makes UUID.fromString throw, and that exception, like a failed remote call, is caught, so
     * the notice is dropped.
     */
    @Override
    public void onTriggerAdded(String zoneId, String triggerId) {
        if (callback != null) {
            try {
                UUID zoneUuid = UUID.fromString(zoneId);
                UUID triggerUuid = UUID.fromString(triggerId);
                callback.onTriggerAdded(
                        new RallaVoZone(new RallaVoService.IPCRallaVoZone(zoneUuid, NativeRallaVoManager.this)),
                        new RallaVoTrigger(new RallaVoService.IPCRallaVoTrigger(triggerUuid, NativeRallaVoManager.this)));
            } catch (Exception e) {
            }

        }
    }


    /**
     * Called from start; stop removes the subscription again through unsubscribeFromEventBus.
     */
    @Override
    public void subscribeToEventBus() {
        eventBus.subscribe(this);
    }

    @Override
    public void unsubscribeFromEventBus() {
        eventBus.unsubscribe(this);
    }


    /**
     * Creates the native object from this manager, its helpers and the package name, and returns
     * the handle used by all other native calls.
     */
    public static native long createNativeInstance(final NativeRallaVoManager manager,
                                                   final ILocationManager locationManager,
                                                   final IBeaconManager beaconManager,
                                                   final NativeConnectivityManager connectivityManager,
                                                   final String bundleId);

    public static native void nativeStart(long nativeHandle, boolean isColdStart);

    /**
     * The second argument receives the started flag from the last start.
     */
    public static native void nativeStop(long nativeHandle, boolean launchedInBackground);

    public static native void nativeSessionDataChanged(long nativeHandle);

    public static native String nativeGetUserData(long nativeHandle);

    public static native void nativeRegisterActionTypeCallback(long nativeHandle, String actionTypeId, IRallaVoActionTypeCallback actionTypeCallback);

    public static native String[] nativeGetZones(long nativeHandle);

    public static native void nativeUpdateCache(long nativeHandle);

    public static native String nativeGetSessionUid(long nativeHandle);

    public static native void nativeSetAppLifeState(long nativeHandle, int appState);

    public static native void destroyNativeInstance(long nativeHandle);

    /**
     * Forwards Bluetooth on and off to the manager's beacon manager for as long as that manager
     * still has one.
     */
    static class BluetoothStateForwarder extends BluetoothStateAdapter {
        final NativeRallaVoManager manager;

        BluetoothStateForwarder(final NativeRallaVoManager manager) {
            super();
            this.manager = manager;
        }

        @Override
        public void onEnabled() {
            // beaconManager is null after destroy, and the event is then dropped.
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
}
