/*
 * Binder plumbing for one call carrying two strings, an action type and its JSON payload. Stub
 * registers under the descriptor, and its onTransact checks the token, reads the two strings and
 * calls the implementation. asInterface gives the local object in the same process or a Proxy
 * around a remote binder. The Proxy writes the token and both strings in the same order, sends the
 * call and rethrows any exception the receiver reported.
 */
package nz.co.rallavo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of a callback registered for an action type: the engine calls it with the type
 * and the action's JSON payload. Hand-written in the shape the aidl tool gives.
 */
public interface IRallaVoActionTypeCallback extends IInterface {

    void onActionTypeTriggered(String actionType, String payloadJson) throws RemoteException;

    abstract class Stub extends Binder implements IRallaVoActionTypeCallback {
        private static final String DESCRIPTOR = "nz.co.rallavo.IRallaVoActionTypeCallback";
        /**
         * The code must match on both sides; it is the first code available for user calls.
         */
        static final int TRANSACTION_onActionTypeTriggered = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IRallaVoActionTypeCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A non-null result means the binder lives in this process, so calls go straight to it
            // without parcels.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IRallaVoActionTypeCallback) {
                return (IRallaVoActionTypeCallback) local;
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
                case TRANSACTION_onActionTypeTriggered:
                    // Throws if the token written by the proxy names a different interface.
                    data.enforceInterface(DESCRIPTOR);
                    String actionType = data.readString();
                    // The strings are read in the order the proxy writes them, type then payload.
                    // Changing only one side would swap them.
                    String payloadJson = data.readString();
                    onActionTypeTriggered(actionType, payloadJson);
                    // The reply marker lets the caller's readException see a clean return.
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IRallaVoActionTypeCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onActionTypeTriggered(String actionType, String payloadJson) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(actionType);
                    data.writeString(payloadJson);
                    // Flags 0 make the call synchronous, so it waits for the receiver to finish.
                    remote.transact(TRANSACTION_onActionTypeTriggered, data, reply, 0);
                    // Rethrows here any exception the receiving side wrote into the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
