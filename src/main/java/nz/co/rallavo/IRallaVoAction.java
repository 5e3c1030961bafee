/*
 * Binder plumbing for one call with no arguments, onActionTriggered. Stub is the receiving side:
 * it attaches itself under the descriptor string, and onTransact checks the caller's token and
 * dispatches. asInterface hands back the local object when the binder is in this process and
 * otherwise wraps it in Proxy. Proxy writes the token, sends the transaction and rethrows any
 * exception the other side reported.
 */
package nz.co.rallavo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of an action attached to a trigger: the engine calls onActionTriggered when the
 * trigger fires. Hand-written in the shape the aidl tool gives.
 */
public interface IRallaVoAction extends IInterface {

    void onActionTriggered() throws RemoteException;

    abstract class Stub extends Binder implements IRallaVoAction {
        private static final String DESCRIPTOR = "nz.co.rallavo.IRallaVoAction";
        /**
         * Both sides must agree on this code; it is the first code available for user calls.
         */
        static final int TRANSACTION_onActionTriggered = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IRallaVoAction asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface finds the object only within its own process, so same-process
            // calls skip parcels entirely.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IRallaVoAction) {
                return (IRallaVoAction) local;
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
                    // INTERFACE_TRANSACTION is the framework's query for the descriptor.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onActionTriggered:
                    // Reads the token the proxy wrote and throws if it names another interface.
                    data.enforceInterface(DESCRIPTOR);
                    onActionTriggered();
                    // Writes the no-exception marker that the proxy's readException expects.
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IRallaVoAction {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onActionTriggered() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make the call block until the other side replies.
                    remote.transact(TRANSACTION_onActionTriggered, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
