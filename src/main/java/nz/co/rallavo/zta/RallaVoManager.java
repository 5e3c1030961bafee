/*
 * Client side of the bound RallaVoService. start validates the manifest keys and binds.
 * BindConnection then sets service and bound, registers the callback and starts the service, and
 * ServiceCallback turns service notices into status changes and listener events. Status moves from
 * STOPPED to STARTING on connect, STARTED on the service's start notice, STOPPING in stop, and
 * back to STOPPED on the stop notice. While unbound, the data calls either log a warning or return
 * an empty result.
 */
package nz.co.rallavo.zta;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import nz.co.rallavo.IRallaVoCallback;
import nz.co.rallavo.IRallaVoCallbackStub;
import nz.co.rallavo.IRallaVoService;
import nz.co.rallavo.IRallaVoServiceStub;
import nz.co.rallavo.shared.utils.RallaVoLog;
import nz.co.rallavo.zta.action.RallaVoActionTypeCallback;
import nz.co.rallavo.zta.internal.support.ActionTypeCallbackBridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client-side entry point that binds to RallaVoService and forwards calls to it. Most calls need
 * bound, which becomes true only in onServiceConnected.
 */
public class RallaVoManager {

    private static final String TAG = RallaVoManager.class.getSimpleName();
    private static final String NOT_READY_MESSAGE = "RallaVoManager not ready yet. Listen for STARTING or STARTED STATUS event.";
    /**
     * Remote interface built from the binder; it is null before connecting and after stop or a
     * disconnect.
     */
    IRallaVoService service;
    /**
     * Set only in onServiceConnected; stop and onServiceDisconnected clear it.
     */
    boolean bound = false;
    /**
     * launchedInBackground from start, held until the connection arrives and then passed to
     * service.start.
     */
    boolean startRequested = false;
    /**
     * True from bindService until stop clears it, so stop can unbind a bind that has not connected
     * yet. onServiceConnected leaves it set.
     */
    boolean bindPending = false;

    /**
     * Single-listener slots: registering again replaces the previous listener, and null turns
     * events off.
     */
    RallaVoEventListener eventListener = null;
    OnRemoteUpdateListener remoteUpdateListener = null;


    /**
     * Changed by stop, onServiceConnected and ServiceCallback; listeners read it through getStatus
     * after a STATUS event.
     */
    RallaVoStatus status = RallaVoStatus.STOPPED;

    private Context mContext;


    public RallaVoManager(Context context) {
        mContext = context;
    }

    /**
     * Does nothing while bound, so a start after connecting neither rebinds nor changes
     * startRequested.
     */
    public void start(boolean launchedInBackground) {

        if (!bound) {
            startRequested = launchedInBackground;
            // Throws IllegalStateException before binding when the manifest lacks
            // rallavo_username or rallavo_api_key.
            validateMetaData();
            Intent intent = new Intent(mContext, RallaVoService.class);
            // BIND_AUTO_CREATE creates the service if needed; the binder arrives later through
            // BindConnection.
            mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            bindPending = true;
        }

    }

    /**
     * Announces STOPPING before calling the service and then unbinds. STOPPED is set only by the
     * service's onServiceStopped notice.
     */
    public void stop() {
        if (bound) {
            try {
                status = RallaVoStatus.STOPPING;
                if (eventListener != null) {
                    eventListener.onEvent(RallaVoEvent.STATUS);
                }
                service.stop();

            } catch (RemoteException e) {
            }
            mContext.unbindService(serviceConnection);

            // Local state is cleared even if service.stop failed remotely.
            bound = false;
            service = null;
            bindPending = false;
        } else if (bindPending) {
            // The connection has not arrived yet; unbinding here stops it from arriving later.
            mContext.unbindService(serviceConnection);
            bindPending = false;
        }

    }

    public void setUserData(JSONObject userData) {

        if (!bound) {
            RallaVoLog.w(NOT_READY_MESSAGE);
            return;
        }

        // A null object is ignored; otherwise it crosses to the service as its JSON text.
        if (userData != null) {
            try {
                String userDataStr = userData.toString();
                service.setUserData(userDataStr);
            } catch (RemoteException e) {

            }

        }

    }

    /**
     * Never returns null: when unbound, or when the remote call fails, the result is an empty
     * list.
     */
    public List<RallaVoZone> getZones() {
        try {
            if (bound) {
                return service.getZones();
            }
        } catch (RemoteException e) {
        }
        return new ArrayList<>();
    }

    /**
     * Returns null when unbound, when the service returns null or empty text, when the text is not
     * valid JSON, or when the remote call fails.
     */
    public JSONObject getUserData() {

        JSONObject userData = null;
        try {
            if (!bound) {
                RallaVoLog.w(NOT_READY_MESSAGE);
            } else {
                String userDataStr = service.getUserData();
                if (!TextUtils.isEmpty(userDataStr)) {
                    userData = new JSONObject(userDataStr);
                }
            }
        } catch (JSONException e) {
        } catch (RemoteException e) {

        }
        return userData;
    }

    public void updateCache() {
        try {
            if (!bound) {
                RallaVoLog.w(NOT_READY_MESSAGE);
            } else {
                service.updateCache();
            }
        } catch (RemoteException e) {
        }
    }

    public void registerOnRemoteUpdateListener(OnRemoteUpdateListener listener) {
        this.remoteUpdateListener = listener;
    }

    public void registerRallaVoEventListener(RallaVoEventListener listener) {
        this.eventListener = listener;
    }

    /**
     * Wraps the callback in ActionTypeCallbackBridge before passing it to the service; nothing is
     * registered while unbound.
     */
    public void registerActionTypeCallback(String actionTypeId, RallaVoActionTypeCallback actionTypeCallback) {
        if (!bound) {
            RallaVoLog.w(NOT_READY_MESSAGE);
        } else {
            try {
                service.registerActionTypeCallback(actionTypeId, new ActionTypeCallbackBridge(actionTypeCallback));
            } catch (RemoteException e) {
            }
        }
    }

    public RallaVoStatus getStatus() {
        return status;
    }

    /**
     * Requires both rallavo_username and rallavo_api_key in the application meta-data. A missing
     * meta-data bundle, a missing key and an unknown package all throw the same
     * IllegalStateException.
     */
    private void validateMetaData() {
        try {

            ApplicationInfo applicationInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            String username = applicationInfo.metaData == null ? null : (String) applicationInfo.metaData.get("rallavo_username");
            String apiKey = applicationInfo.metaData == null ? null : (String) applicationInfo.metaData.get("rallavo_api_key");
            if (apiKey == null || username == null) {
                throw new IllegalStateException("The meta-data tag in your app's AndroidManifest.xml does not have " +
                        "the right value. You must have the following declaration within the <application> " +
                        "element:     <meta-data android:name=\"rallavo_api_key\" android:value=\"your_api_key\" /> " +
                        "<meta-data android:name=\"rallavo_username\" android:value=\"your_username\" />");
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("The meta-data tag in your app's AndroidManifest.xml does not have " +
                    "the right value. You must have the following declaration within the <application> " +
                    "element:     <meta-data android:name=\"rallavo_api_key\" android:value=\"your_api_key\" /> " +
                    "<meta-data android:name=\"rallavo_username\" android:value=\"your_username\" />");

        }
    }


    /**
     * Receives the bind result; see BindConnection.
     */
    private ServiceConnection serviceConnection = new BindConnection(this);

    /**
     * Given to the service in onServiceConnected; its methods update status and notify the
     * listeners.
     */
    IRallaVoCallback callback = new ServiceCallback(this);

    /**
     * Holds the manager in an explicit field and writes the connection result into it.
     */
    static class BindConnection implements ServiceConnection {
        final RallaVoManager manager;

        BindConnection(final RallaVoManager manager) {
            super();
            this.manager = manager;
        }

        @Override
        public void onServiceConnected(final ComponentName className, final IBinder service) {

            // bound is set first so that listener code run from the STATUS event below finds the
            // manager usable.
            manager.service = IRallaVoServiceStub.asInterface(service);
            manager.bound = true;
            try {
                manager.status = RallaVoStatus.STARTING;
                if (manager.eventListener != null) {
                    manager.eventListener.onEvent(RallaVoEvent.STATUS);
                }
                // The callback is registered before start, so it is in place when the service
                // reports back.
                manager.service.setCallback(manager.callback);
                manager.service.start(manager.startRequested);
            } catch (RemoteException e) {

            }

        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
            // Status and bindPending keep their values here.
            manager.service = null;
            manager.bound = false;
        }
    }

    /**
     * Receives notices from the service and maps them to status changes and listener events; each
     * method checks its listener for null.
     */
    static class ServiceCallback extends IRallaVoCallbackStub {
        final RallaVoManager manager;

        ServiceCallback(final RallaVoManager manager) {
            super();
            this.manager = manager;
        }

        @Override
        public void onUserDataChanged() {
            if (this.manager.eventListener != null) {
                this.manager.eventListener.onEvent(RallaVoEvent.USERDATA);
            }
        }

        @Override
        public void onTriggerAdded(RallaVoZone zone, RallaVoTrigger trigger) {
            if (this.manager.remoteUpdateListener != null) {
                this.manager.remoteUpdateListener.onTriggerAdded(zone, trigger);
            }
        }


        @Override
        public void onServiceStarted() {
            manager.status = RallaVoStatus.STARTED;
            if (this.manager.eventListener != null) {
                this.manager.eventListener.onEvent(RallaVoEvent.STATUS);
            }
        }

        @Override
        public void onServiceStopped() {
            manager.status = RallaVoStatus.STOPPED;
            if (this.manager.eventListener != null) {
                this.manager.eventListener.onEvent(RallaVoEvent.STATUS);
            }
        }
    }

    /**
     * Receives each trigger added on the service side, together with its zone.
     */
    public interface OnRemoteUpdateListener {
        void onTriggerAdded(RallaVoZone zone, RallaVoTrigger trigger);
    }

    /**
     * Receives STATUS and USERDATA events; STATUS means getStatus has a new value.
     */
    public interface RallaVoEventListener {
        void onEvent(RallaVoEvent event);
    }
}
