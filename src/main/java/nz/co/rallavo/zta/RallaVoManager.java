package nz.co.rallavo.zta;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import nz.co.rallavo.IRallaVoCallback;
import nz.co.rallavo.IRallaVoService;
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
    /**
     * Logged by calls made before the service connection arrives. Those calls return without
     * effect.
     */
    private static final String NOT_READY_MESSAGE = "RallaVoManager not ready yet. Listen for STARTING or STARTED STATUS event.";
    IRallaVoService service;
    boolean bound = false;
    boolean startRequested = false;
    boolean bindPending = false;

    RallaVoManager$RallaVoEventListener eventListener = null;
    RallaVoManager$OnRemoteUpdateListener remoteUpdateListener = null;


    RallaVoStatus status = RallaVoStatus.STOPPED;

    private Context mContext;


    public RallaVoManager(Context context) {
        mContext = context;
    }

    public void start(boolean launchedInBackground) {

        // bound becomes true only once the connection arrives. A start made while already bound is
        // ignored, including its launchedInBackground value.
        if (!bound) {
            // Kept until the connection arrives, then passed to the service's start.
            startRequested = launchedInBackground;
            // Throws IllegalStateException before binding when the manifest lacks
            // rallavo_username or rallavo_api_key.
            validateMetaData();
            Intent intent = new Intent(mContext, RallaVoService.class);
            mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            bindPending = true;
        }

    }

    public void stop() {
        if (bound) {
            try {
                // STOPPING is reported before the remote stop. STOPPED comes only through the
                // callback's onServiceStopped.
                status = RallaVoStatus.STOPPING;
                if (eventListener != null) {
                    eventListener.onEvent(RallaVoEvent.STATUS);
                }
                service.stop();

            } catch (RemoteException e) {
            }
            // bound is cleared here because onServiceDisconnected is not called for an unbind made
            // by the client.
            mContext.unbindService(serviceConnection);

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

        // A null userData is ignored rather than clearing the stored data.
        if (userData != null) {
            try {
                String userDataStr = userData.toString();
                service.setUserData(userDataStr);
            } catch (RemoteException e) {

            }

        }

    }

    /**
     * Returns an empty list, never null, when unbound or when the remote call fails.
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
     * Returns null when unbound, when the service has no data, or when the text is not valid JSON.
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

    public void registerOnRemoteUpdateListener(RallaVoManager$OnRemoteUpdateListener listener) {
        this.remoteUpdateListener = listener;
    }

    public void registerRallaVoEventListener(RallaVoManager$RallaVoEventListener listener) {
        this.eventListener = listener;
    }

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

    private void validateMetaData() {
        try {

            ApplicationInfo applicationInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            // A non-string meta-data value makes this cast throw ClassCastException.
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
     * Receives the bind result; see RallaVoManager$1.
     */
    private ServiceConnection serviceConnection = new RallaVoManager$1(this);

    /**
     * Handed to the service on connect, so status and data changes come back to this manager.
     */
    IRallaVoCallback callback = new RallaVoManager$2(this);
}
