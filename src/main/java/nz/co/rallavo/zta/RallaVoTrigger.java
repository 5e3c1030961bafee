/*
 * Client-side handle to a trigger held behind an IRallaVoTrigger binder. The getters forward to
 * the binder and turn a RemoteException into a null result. attachAction wraps a callback in
 * ActionCallbackAdapter so the remote side can invoke it later. Parcelling writes only the binder,
 * and the Parcel constructor rebuilds the interface from it, so both ends address the same remote
 * trigger.
 */
package nz.co.rallavo.zta;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import java.util.UUID;

import nz.co.rallavo.IRallaVoTrigger;
import nz.co.rallavo.zta.action.RallaVoActionCallback;

/**
 * Client-side wrapper around a remote IRallaVoTrigger. It is parcelled as a binder, so every copy
 * talks to the same remote trigger.
 */
public class RallaVoTrigger implements Parcelable {

    private IRallaVoTrigger trigger;

    private static final String TAG = RallaVoTrigger.class.getSimpleName();


    protected RallaVoTrigger(IRallaVoTrigger trigger) {
        this.trigger = trigger;
    }

    public UUID getUUID() {
        UUID uuid;
        try {
            uuid = UUID.fromString(trigger.getUUID());
        } catch (RemoteException e) {
            e.printStackTrace();
            // A RemoteException yields null, so callers must null-check the UUID.
            uuid = null;
        }
        return uuid;
    }

    public String getName() {
        String name;
        try {
            name = trigger.getName();
        } catch (RemoteException e) {
            e.printStackTrace();
            name = null;
        }
        return name;
    }

    public void attachAction(RallaVoActionCallback callback) {
        // A new adapter is made on each call, so attaching the same callback twice sends two
        // distinct binders.
        ActionCallbackAdapter adapter = new ActionCallbackAdapter(callback);
        try {
            // Failure is logged, but the caller cannot tell whether the action was attached.
            trigger.attachAction(adapter);
        } catch (RemoteException remoteException) {
            Log.e(TAG, "Failed to attach action to remote trigger", remoteException);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongInterface(trigger);
    }

    private RallaVoTrigger(Parcel in) {
        // asInterface gives back the local stub when the binder lives in this process, and
        // otherwise a proxy.
        trigger = IRallaVoTrigger.Stub.asInterface(in.readStrongBinder());
    }

    public static final Creator<RallaVoTrigger> CREATOR = new Creator<RallaVoTrigger>() {
        @Override
        public RallaVoTrigger createFromParcel(Parcel in) {
            return new RallaVoTrigger(in);
        }

        @Override
        public RallaVoTrigger[] newArray(int size) {
            return new RallaVoTrigger[size];
        }
    };
}
