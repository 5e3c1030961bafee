/*
 * Client-side handle to a zone held behind an IRallaVoZone binder. getUUID and getName forward to
 * the binder and return null on a RemoteException. getTriggers returns the remote trigger list,
 * and each trigger in it is itself a binder-backed RallaVoTrigger. Only the binder is written to a
 * Parcel, and CREATOR rebuilds the wrapper from it.
 */
package nz.co.rallavo.zta;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import nz.co.rallavo.IRallaVoZone;

/**
 * Client-side wrapper around a remote IRallaVoZone. It is parcelled as a binder, so copies share
 * the same remote zone.
 */
public class RallaVoZone implements Parcelable {

    private IRallaVoZone zone;

    private static final String TAG = RallaVoZone.class.getSimpleName();

    protected RallaVoZone(IRallaVoZone zone) {
        this.zone = zone;
    }

    public UUID getUUID() {
        UUID uuid;
        try {
            // The remote string is parsed here; a RemoteException skips parsing and leaves the
            // result null.
            uuid = UUID.fromString(zone.getUUID());
        } catch (RemoteException e) {
            e.printStackTrace();
            uuid = null;
        }
        return uuid;
    }

    public String getName() {
        String name;
        try {
            name = zone.getName();
        } catch (RemoteException e) {
            e.printStackTrace();
            name = null;
        }
        return name;
    }

    public List<RallaVoTrigger> getTriggers() {
        List<RallaVoTrigger> triggers;
        try {
            triggers = zone.getTriggers();
        } catch (RemoteException remoteException) {
            // Unlike the getters above, a failed call yields an empty list rather than null, so
            // callers can iterate without a check.
            triggers = new ArrayList<RallaVoTrigger>();
        }
        return triggers;
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel carries only a binder and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongInterface(zone);
    }

    private RallaVoZone(Parcel in) {
        zone = IRallaVoZone.Stub.asInterface(in.readStrongBinder());
    }

    public static final Creator<RallaVoZone> CREATOR = new Creator<RallaVoZone>() {
        @Override
        public RallaVoZone createFromParcel(Parcel in) {
            return new RallaVoZone(in);
        }

        @Override
        public RallaVoZone[] newArray(int size) {
            return new RallaVoZone[size];
        }
    };
}
