/*
 * STAND-IN for the native RallaVo zone engine (libRallaVo.so, loaded by NativeRallaVoManager), which is not in
 * the tree and can't be had. Robolectric shadows (listed in src/test/resources/robolectric.properties) put this
 * plain Java engine behind the `native` methods of NativeRallaVoManager, RallaVoService.IPCRallaVoZone and
 * IPCRallaVoTrigger, NativeConnectivityManagerDelegate, NativeLocationManagerDelegate and NativeBeaconManager.
 *
 * Per handle it keeps what the Java side hands it (the managers, session and user data, app state, action type
 * callbacks, actions attached to triggers, connectivity, Bluetooth and geofence transitions) and the zones and
 * triggers it holds, answers the Java side's calls from that state, and makes the up-calls the Java side expects:
 * delegates set on the connectivity and location managers at creation, onTriggerAdded for each trigger it holds
 * once started, onUserDataChanged when the session's user data changes. It invents no zones and calls no
 * server: zones and triggers come only through addZone / addTrigger, actions fire only through fireAction /
 * fireActionType.
 */
package standin.rallavo;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nz.co.rallavo.IRallaVoAction;
import nz.co.rallavo.IRallaVoActionTypeCallback;
import nz.co.rallavo.zta.NativeRallaVoManager;
import nz.co.rallavo.zta.RallaVoService;
import nz.co.rallavo.zta.internal.beacon.IBeaconManager;
import nz.co.rallavo.zta.internal.beacon.NativeBeaconManager;
import nz.co.rallavo.zta.internal.connectivity.NativeConnectivityManager;
import nz.co.rallavo.zta.internal.connectivity.NativeConnectivityManagerDelegate;
import nz.co.rallavo.zta.internal.location.ILocationManager;
import nz.co.rallavo.zta.internal.location.NativeLocationManager;
import nz.co.rallavo.zta.internal.location.NativeLocationManagerDelegate;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

public final class RallaVoNativeEngine {

    private static final Map<Long, RallaVoNativeEngine> engines = new LinkedHashMap<>();
    private static long nextHandle = 1;
    private static RallaVoNativeEngine latest;

    private final long handle;
    private final NativeRallaVoManager manager;
    private final IBeaconManager beaconManager;

    private boolean running;
    private boolean coldStart;
    private int appLifeState = -1;
    private String userData;
    private Boolean connectivityAvailable;
    private Boolean bluetoothEnabled;
    private final Set<Long> geofencesInside = new HashSet<>();
    private final Map<String, IRallaVoActionTypeCallback> actionTypeCallbacks = new LinkedHashMap<>();
    private final Map<String, Zone> zones = new LinkedHashMap<>();
    private final Map<String, Trigger> triggers = new LinkedHashMap<>();

    private static final class Zone {
        final String name;
        final List<String> triggerIds = new ArrayList<>();

        Zone(String name) {
            this.name = name;
        }
    }

    private static final class Trigger {
        final String zoneId;
        final String name;
        final List<IRallaVoAction> actions = new ArrayList<>();
        boolean reported;

        Trigger(String zoneId, String name) {
            this.zoneId = zoneId;
            this.name = name;
        }
    }

    private RallaVoNativeEngine(long handle, NativeRallaVoManager manager, ILocationManager locationManager,
                                IBeaconManager beaconManager, NativeConnectivityManager connectivityManager) {
        this.handle = handle;
        this.manager = manager;
        this.beaconManager = beaconManager;
        connectivityManager.setDelegate(new NativeConnectivityManagerDelegate(handle));
        if (locationManager instanceof NativeLocationManager) {
            ((NativeLocationManager) locationManager).setDelegate(new NativeLocationManagerDelegate(handle));
        }
    }

    // ---- the engine as tests see it ----------------------------------------------------------------------

    /** The engine created last (each RallaVoService creates one). */
    public static RallaVoNativeEngine latest() {
        return latest;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isColdStart() {
        return coldStart;
    }

    /** The ordinal of the ApplicationState the Java side last sent, -1 before any. */
    public int getAppLifeState() {
        return appLifeState;
    }

    public String getUserData() {
        return userData;
    }

    /** Null until the Java side reports a change. */
    public Boolean isConnectivityAvailable() {
        return connectivityAvailable;
    }

    /** Null until the Java side reports a change. */
    public Boolean isBluetoothEnabled() {
        return bluetoothEnabled;
    }

    public boolean isInsideGeofence(long geofenceId) {
        return geofencesInside.contains(geofenceId);
    }

    public void addZone(String zoneId, String name) {
        zones.put(zoneId, new Zone(name));
    }

    /** Adds a trigger to a held zone; a running engine reports it to the Java side at once. */
    public void addTrigger(String zoneId, String triggerId, String name) {
        zones.get(zoneId).triggerIds.add(triggerId);
        triggers.put(triggerId, new Trigger(zoneId, name));
        if (running) {
            reportTriggers();
        }
    }

    /** Fires the actions attached to a trigger. */
    public void fireAction(String triggerId) throws RemoteException {
        for (IRallaVoAction action : triggers.get(triggerId).actions) {
            action.onActionTriggered();
        }
    }

    /** Fires an action of a type, to the callback registered for that type, if any. */
    public void fireActionType(String actionTypeId, String payloadJson) throws RemoteException {
        IRallaVoActionTypeCallback callback = actionTypeCallbacks.get(actionTypeId);
        if (callback != null) {
            callback.onActionTypeTriggered(actionTypeId, payloadJson);
        }
    }

    // ---- engine work ---------------------------------------------------------------------------------------

    private void reportTriggers() {
        for (Map.Entry<String, Trigger> entry : triggers.entrySet()) {
            Trigger trigger = entry.getValue();
            if (!trigger.reported) {
                trigger.reported = true;
                manager.onTriggerAdded(trigger.zoneId, entry.getKey());
            }
        }
    }

    /** Reads the session data the Java side holds and takes its user data. */
    private void sessionDataChanged() {
        String changed;
        try {
            JSONObject userDataJson = new JSONObject(manager.getSessionData()).optJSONObject("user_data");
            changed = userDataJson == null ? null : userDataJson.toString();
        } catch (JSONException e) {
            return;
        }
        if (changed != null && !changed.equals(userData)) {
            userData = changed;
            manager.onUserDataChanged();
        }
    }

    private static RallaVoNativeEngine engine(long handle) {
        return engines.get(handle);
    }

    private static Zone zone(long handle, String zoneUUID) {
        RallaVoNativeEngine engine = engine(handle);
        return engine == null ? null : engine.zones.get(zoneUUID);
    }

    private static Trigger trigger(long handle, String triggerUUID) {
        RallaVoNativeEngine engine = engine(handle);
        return engine == null ? null : engine.triggers.get(triggerUUID);
    }

    private static RallaVoNativeEngine engineOf(IBeaconManager beaconManager) {
        for (RallaVoNativeEngine engine : engines.values()) {
            if (engine.beaconManager == beaconManager) {
                return engine;
            }
        }
        return null;
    }

    // ---- shadows -------------------------------------------------------------------------------------------

    @Implements(value = NativeRallaVoManager.class, isInAndroidSdk = false)
    public static class ShadowNativeRallaVoManager {

        @Resetter
        public static void reset() {
            engines.clear();
            nextHandle = 1;
            latest = null;
        }

        @Implementation
        protected static void __staticInitializer__() {
            // No System.loadLibrary: the engine is this class.
        }

        @Implementation
        protected static long createNativeInstance(NativeRallaVoManager manager, ILocationManager locationManager,
                                                   IBeaconManager beaconManager,
                                                   NativeConnectivityManager connectivityManager, String bundleId) {
            long handle = nextHandle++;
            latest = new RallaVoNativeEngine(handle, manager, locationManager, beaconManager, connectivityManager);
            engines.put(handle, latest);
            return handle;
        }

        @Implementation
        protected static void nativeStart(long nativeHandle, boolean isColdStart) {
            RallaVoNativeEngine engine = engine(nativeHandle);
            if (engine != null) {
                engine.running = true;
                engine.coldStart = isColdStart;
                engine.reportTriggers();
            }
        }

        @Implementation
        protected static void nativeStop(long nativeHandle, boolean launchedInBackground) {
            RallaVoNativeEngine engine = engine(nativeHandle);
            if (engine != null) {
                engine.running = false;
            }
        }

        @Implementation
        protected static void nativeSessionDataChanged(long nativeHandle) {
            RallaVoNativeEngine engine = engine(nativeHandle);
            if (engine != null) {
                engine.sessionDataChanged();
            }
        }

        @Implementation
        protected static String nativeGetUserData(long nativeHandle) {
            RallaVoNativeEngine engine = engine(nativeHandle);
            return engine == null ? null : engine.userData;
        }

        @Implementation
        protected static void nativeRegisterActionTypeCallback(long nativeHandle, String actionTypeId,
                                                               IRallaVoActionTypeCallback actionTypeCallback) {
            RallaVoNativeEngine engine = engine(nativeHandle);
            if (engine != null) {
                engine.actionTypeCallbacks.put(actionTypeId, actionTypeCallback);
            }
        }

        @Implementation
        protected static String[] nativeGetZones(long nativeHandle) {
            RallaVoNativeEngine engine = engine(nativeHandle);
            return engine == null ? null : engine.zones.keySet().toArray(new String[0]);
        }

        @Implementation
        protected static void nativeUpdateCache(long nativeHandle) {
            // The engine's cache is the zones it holds; there is no server to refresh them from.
        }

        @Implementation
        protected static void nativeSetAppLifeState(long nativeHandle, int appState) {
            RallaVoNativeEngine engine = engine(nativeHandle);
            if (engine != null) {
                engine.appLifeState = appState;
            }
        }

        @Implementation
        protected static void destroyNativeInstance(long nativeHandle) {
            RallaVoNativeEngine engine = engines.remove(nativeHandle);
            if (engine != null) {
                engine.running = false;
            }
        }
    }

    @Implements(value = RallaVoService.IPCRallaVoZone.class, isInAndroidSdk = false)
    public static class ShadowIPCRallaVoZone {

        @Implementation
        protected String nativeGetName(long handle, String zoneUUID) {
            Zone zone = zone(handle, zoneUUID);
            return zone == null ? null : zone.name;
        }

        @Implementation
        protected String[] nativeGetTriggers(long handle, String zoneUUID) {
            Zone zone = zone(handle, zoneUUID);
            return zone == null ? null : zone.triggerIds.toArray(new String[0]);
        }
    }

    @Implements(value = RallaVoService.IPCRallaVoTrigger.class, isInAndroidSdk = false)
    public static class ShadowIPCRallaVoTrigger {

        @Implementation
        protected String nativeGetName(long handle, String triggerUUID) {
            Trigger trigger = trigger(handle, triggerUUID);
            return trigger == null ? null : trigger.name;
        }

        @Implementation
        protected void nativeAttachAction(long handle, String triggerUUID, IRallaVoAction action) {
            Trigger trigger = trigger(handle, triggerUUID);
            if (trigger != null) {
                trigger.actions.add(action);
            }
        }
    }

    @Implements(value = NativeConnectivityManagerDelegate.class, isInAndroidSdk = false)
    public static class ShadowNativeConnectivityManagerDelegate {

        @Implementation
        protected void nativeOnConnectivityAvailable(long nativePointer) {
            RallaVoNativeEngine engine = engine(nativePointer);
            if (engine != null) {
                engine.connectivityAvailable = true;
            }
        }

        @Implementation
        protected void nativeOnConnectivityUnavailable(long nativePointer) {
            RallaVoNativeEngine engine = engine(nativePointer);
            if (engine != null) {
                engine.connectivityAvailable = false;
            }
        }
    }

    @Implements(value = NativeLocationManagerDelegate.class, isInAndroidSdk = false)
    public static class ShadowNativeLocationManagerDelegate {

        @Implementation
        protected void nativeOnGeofenceEntered(long nativePointer, long geofenceId) {
            RallaVoNativeEngine engine = engine(nativePointer);
            if (engine != null) {
                engine.geofencesInside.add(geofenceId);
            }
        }

        @Implementation
        protected void nativeOnGeofenceExited(long nativePointer, long geofenceId) {
            RallaVoNativeEngine engine = engine(nativePointer);
            if (engine != null) {
                engine.geofencesInside.remove(geofenceId);
            }
        }
    }

    @Implements(value = NativeBeaconManager.class, isInAndroidSdk = false)
    public static class ShadowNativeBeaconManager {

        @RealObject
        private NativeBeaconManager realObject;

        @Implementation
        protected void nativeStop() {
            // The engine holds no beacons, so there is no ranging to stop.
        }

        @Implementation
        protected void nativeSetBluetoothEnabled(boolean enabled) {
            RallaVoNativeEngine engine = engineOf(realObject);
            if (engine != null) {
                engine.bluetoothEnabled = enabled;
            }
        }
    }
}
