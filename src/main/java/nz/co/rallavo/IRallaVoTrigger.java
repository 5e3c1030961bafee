/*
 * Carries a trigger held by the zone service between processes: its id, its name, and attaching an
 * action to it. asInterface returns the local Stub object or a Proxy. Each Proxy call writes the
 * interface token (plus the action's binder for attachAction), transacts synchronously, and then
 * reads the exception marker and any string result. Stub.onTransact checks the token, calls the
 * method and writes the reply in that same order.
 */
package nz.co.rallavo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of a trigger held by the zone service. Hand-written in the shape the aidl tool
 * gives.
 */
public interface IRallaVoTrigger extends IInterface {

    String getUUID() throws RemoteException;

    String getName() throws RemoteException;

    void attachAction(IRallaVoAction action) throws RemoteException;

    abstract class Stub extends Binder implements IRallaVoTrigger {
        private static final String DESCRIPTOR = "nz.co.rallavo.IRallaVoTrigger";
        /**
         * Codes are fixed by position from FIRST_CALL_TRANSACTION, and the proxy and stub must
         * agree on them, so existing numbers cannot change.
         */
        static final int TRANSACTION_getUUID = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getName = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_attachAction = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            // Lets asInterface return this object directly within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IRallaVoTrigger asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IRallaVoTrigger) {
                return (IRallaVoTrigger) local;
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
                // Answers the descriptor query before any token check, because that transaction
                // carries no token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getUUID:
                    // Each case checks the token itself; codes not in the switch skip the check
                    // and fall through to Binder's default handling below.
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
                case TRANSACTION_attachAction:
                    data.enforceInterface(DESCRIPTOR);
                    // The action arrives as a binder and becomes the local action object or a
                    // proxy to it; a null binder gives a null action.
                    attachAction(IRallaVoAction.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IRallaVoTrigger {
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
             * Shared by getUUID and getName, which differ only in the code they send; both
             * requests carry nothing but the token.
             */
            private String readString(int transaction) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(transaction, data, reply, 0);
                    // Throws here if the service reported an exception, before any string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels are recycled whether the call returns or throws; the string has
                    // already been read out of the reply.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void attachAction(IRallaVoAction action) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null action is sent as a null binder, which the stub turns back into null.
                    data.writeStrongBinder(action != null ? action.asBinder() : null);
                    remote.transact(TRANSACTION_attachAction, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
