package nz.co.rallavo.zta;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import nz.co.rallavo.IRallaVoAction;
import nz.co.rallavo.IRallaVoActionTypeCallback;
import nz.co.rallavo.IRallaVoCallback;
import nz.co.rallavo.IRallaVoService;
import nz.co.rallavo.IRallaVoTrigger;
import nz.co.rallavo.IRallaVoZone;

/**
 * Bound service that hands out the IRallaVoService binder. Every call is delegated to
 * nativeManager, which exists only between onCreate and onDestroy.
 */
public class RallaVoService extends Service {

    private static final String TAG = RallaVoService.class.getSimpleName();

    /**
     * This is the native manager that is managing RallaVo itself. This will only be used within
     * this class.
     */
    NativeRallaVoManager nativeManager;

    /**
     * Set the command mode to START_NOT_STICKY. This will mean that should we
     * be stopped by the application manager, then we should not be recreated.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        // We need to start creating the native manager instance here.
        nativeManager = new NativeRallaVoManager(this);
    }

    /**
     * Each method here dereferences nativeManager at call time, so it relies on onCreate having
     * already run.
     */
    private final IRallaVoService.Stub binder = new IRallaVoService.Stub() {
        @Override
        public void start(boolean debugSession) {
            nativeManager.start(debugSession);
        }

        @Override
        public void stop() {
            nativeManager.stop();
        }

        @Override
        public void setUserData(String userData) {
            nativeManager.setUserData(userData);
        }

        @Override
        public String getUserData() {
            return nativeManager.getUserData();
        }

        @Override
        public void setCallback(IRallaVoCallback callback) {
            nativeManager.setCallback(callback);
        }

        @Override
        public List<RallaVoZone> getZones() {
            // A null array from the native side gives an empty list.
            String[] zoneIds = nativeManager.getZones();
            List<RallaVoZone> zones = new ArrayList<RallaVoZone>();
            if (zoneIds != null) {
                for (String zoneId : zoneIds) {
                    try {
                        // UUID.fromString throws IllegalArgumentException on a malformed id. Such
                        // ids are skipped, so the list can be shorter than zoneIds.
                        UUID uuid = UUID.fromString(zoneId);
                        // Each zone keeps the manager instance captured here, not the service
                        // field, so it does not see the field being cleared in onDestroy.
                        zones.add(new RallaVoZone(new IPCRallaVoZone(uuid, nativeManager)));
                    } catch (Exception exception) {
                        // skip entries that cannot be turned into a zone
                    }
                }
            }
            return zones;
        }

        @Override
        public void registerActionTypeCallback(String actionClassName, IRallaVoActionTypeCallback callback) {
            nativeManager.registerActionTypeCallback(actionClassName, callback);
        }

        @Override
        public void updateCache() {
            nativeManager.updateCache();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * On destroy tell the native manager that it needs to stop doing its magic.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroyed and then cleared, so this manager instance is never reused.
        if (nativeManager != null)
            nativeManager.destroy();
        nativeManager = null;
    }

    // Embedded IPC classes. =========================================================================

    /**
     * Embedded class that represents a RallaVoZone in the IPC layer of the RallaVo API.
     */
    public static class IPCRallaVoZone extends IRallaVoZone.Stub {

        /**
         * Only the UUID is held on the Java side. Name and triggers are fetched from native code
         * on every call, using the manager's current handle.
         */
        private final UUID uuid;
        private final NativeRallaVoManager manager;

        /**
         * Initialise the IPCRallaVoZone with a known UUID and the local manager.
         *
         * @param uuid the known UUID of a zone.
         */
        IPCRallaVoZone(UUID uuid, NativeRallaVoManager manager) {
            this.uuid = uuid;
            this.manager = manager;
        }

        @Override
        public String getUUID() {
            return uuid.toString();
        }

        @Override
        public String getName() {
            return nativeGetName(manager.getHandle(), uuid.toString());
        }

        @Override
        public List<RallaVoTrigger> getTriggers() {
            // A null array gives an empty list. Malformed ids are skipped below, the same way
            // getZones does.
            String[] triggerIds = nativeGetTriggers(manager.getHandle(), uuid.toString());
            List<RallaVoTrigger> trigger = new ArrayList<RallaVoTrigger>();
            if (triggerIds != null)
                for (String triggerId : triggerIds) {
                    try {
                        // This local shadows the zone's uuid field, so inside the loop uuid is the
                        // trigger id.
                        UUID uuid = UUID.fromString(triggerId);
                        trigger.add(new RallaVoTrigger(new IPCRallaVoTrigger(uuid, manager)));
                    } catch (Exception exception) {
                        // skip entries that cannot be turned into a trigger
                    }
                }
            return trigger;
        }

        /**
         * Return the name associated with this zone.
         *
         * @param handle the currently active handle
         * @param zoneUUID the string value of the UUID representing this zone
         * @return the name associated with the zone
         */
        public native String nativeGetName(long handle, String zoneUUID);

        /**
         * Return an array of string encoded UUIDs representing known triggers for this zone.
         *
         * @param handle the currently active handle
         * @param zoneUUID the string value of the UUID representing this zone
         * @return an array of trigger UUIDs
         */
        public native String[] nativeGetTriggers(long handle, String zoneUUID);

    }

    /**
     * Embedded class that represents a RallaVoTrigger in the IPC layer.
     */
    public static class IPCRallaVoTrigger extends IRallaVoTrigger.Stub {

        private final UUID uuid;
        private final NativeRallaVoManager manager;

        /**
         * Initialise the IPCRallaVoTrigger with a known UUID and the local manager.
         *
         * @param uuid the known UUID of a trigger.
         */
        IPCRallaVoTrigger(UUID uuid, NativeRallaVoManager manager) {
            this.uuid = uuid;
            this.manager = manager;
        }

        @Override
        public String getUUID() {
            return uuid.toString();
        }

        @Override
        public String getName() {
            return nativeGetName(manager.getHandle(), uuid.toString());
        }

        @Override
        public void attachAction(IRallaVoAction action) {
            // The action binder is handed to native code, which keeps it and can later call
            // onActionTriggered on it.
            nativeAttachAction(manager.getHandle(), uuid.toString(), action);
        }

        /**
         * Return the name associated with this trigger.
         *
         * @param handle the currently active handle
         * @param triggerUUID the string value of the UUID representing this trigger
         * @return the name associated with the trigger
         */
        public native String nativeGetName(long handle, String triggerUUID);

        /**
         * Attach the provided RallaVoAction to the RallaVoTrigger.
         *
         * @param handle the currently active handle
         * @param triggerUUID the string value of the UUID representing this trigger
         * @param action the action to bind to the trigger
         */
        public native void nativeAttachAction(long handle,
                                              String triggerUUID,
                                              IRallaVoAction action);

    }

}
