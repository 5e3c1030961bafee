/*
 * Carries a zone held by the zone service between processes: its id, its name, and its triggers as
 * a list of RallaVoTrigger parcelables. asInterface returns the local Stub object or a Proxy.
 * Proxy methods send a request that holds only the interface token under a fixed code, then read
 * back the exception marker and the result. Stub.onTransact checks the token, calls the zone's
 * method and writes the reply in that same order.
 */
package nz.co.rallavo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import nz.co.rallavo.zta.RallaVoTrigger;

/**
 * Binder interface of a zone held by the zone service; its triggers travel as RallaVoTrigger
 * parcelables. Hand-written in the shape the aidl tool gives.
 */
public interface IRallaVoZone extends IInterface {

    String getUUID() throws RemoteException;

    String getName() throws RemoteException;

    List<RallaVoTrigger> getTriggers() throws RemoteException;

    abstract class Stub extends Binder implements IRallaVoZone {
        private static final String DESCRIPTOR = "nz.co.rallavo.IRallaVoZone";
        /**
         * getUUID, getName and getTriggers use consecutive codes from FIRST_CALL_TRANSACTION; the
         * proxy side shares these values, so they must stay as they are.
         */
        static final int TRANSACTION_getUUID = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getName = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getTriggers = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IRallaVoZone asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Returns the stub itself when the binder lives in this process, so no parcels are
            // used there.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IRallaVoZone) {
                return (IRallaVoZone) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getUUID:
                    // The token is checked in each case, so unknown codes reach Binder's default
                    // handling without a check.
                    data.enforceInterface(DESCRIPTOR);
                    String uuid = getUUID();
                    reply.writeNoException();
                    reply.writeString(uuid);
                    return true;
                case TRANSACTION_getName:
                    data.enforceInterface(DESCRIPTOR);
                    String name = getName();
                    reply.writeNoException();
                    reply.writeString(name);
                    return true;
                case TRANSACTION_getTriggers:
                    data.enforceInterface(DESCRIPTOR);
                    List<RallaVoTrigger> triggers = getTriggers();
                    reply.writeNoException();
                    // Writes the list size and then each trigger; a null list is sent as size -1.
                    reply.writeTypedList(triggers);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IRallaVoZone {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getUUID() throws RemoteException {
                return readString(TRANSACTION_getUUID);
            }

            @Override
            public String getName() throws RemoteException {
                return readString(TRANSACTION_getName);
            }

            /**
             * Used by getUUID and getName; the request holds only the token, and the reply holds
             * one string after the exception marker.
             */
            private String readString(int transaction) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(transaction, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<RallaVoTrigger> getTriggers() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a synchronous call that blocks until the service has
                    // filled the reply.
                    remote.transact(TRANSACTION_getTriggers, data, reply, 0);
                    reply.readException();
                    // Reads the size written by writeTypedList and rebuilds each trigger with
                    // RallaVoTrigger.CREATOR, giving null for size -1.
                    return reply.createTypedArrayList(RallaVoTrigger.CREATOR);
                } finally {
                    // Both parcels are released on return and on exception; the list is fully
                    // built from the reply before it is recycled.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
