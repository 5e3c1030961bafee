/*
 * Binder plumbing for four calls: three with no arguments and onTriggerAdded, which carries a zone
 * and a trigger. Stub attaches itself under the descriptor, and onTransact checks the token, then
 * switches on the transaction code. asInterface gives the local object in the same process or
 * wraps a remote binder in Proxy. Proxy sends the no-argument calls through one shared helper and
 * writes each parcelable behind a presence flag that the stub reads back in the same order.
 */
package nz.co.rallavo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import nz.co.rallavo.zta.RallaVoTrigger;
import nz.co.rallavo.zta.RallaVoZone;

/**
 * Binder interface through which the zone service reports to its client: user data changes, added
 * triggers, service start and stop. Hand-written in the shape the aidl tool gives.
 */
public interface IRallaVoCallback extends IInterface {

    void onUserDataChanged() throws RemoteException;

    void onTriggerAdded(RallaVoZone zone, RallaVoTrigger trigger) throws RemoteException;

    void onServiceStarted() throws RemoteException;

    void onServiceStopped() throws RemoteException;

    abstract class Stub extends Binder implements IRallaVoCallback {
        private static final String DESCRIPTOR = "nz.co.rallavo.IRallaVoCallback";
        /**
         * The codes run up from FIRST_CALL_TRANSACTION, one per method. Proxy and Stub must use
         * the same numbers, so renumbering means changing both sides.
         */
        static final int TRANSACTION_onUserDataChanged = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onTriggerAdded = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onServiceStarted = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onServiceStopped = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IRallaVoCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Same-process binders return the object itself, so its methods are called directly
            // without parcels.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IRallaVoCallback) {
                return (IRallaVoCallback) local;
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
                case TRANSACTION_onUserDataChanged:
                    // Each case first checks that the token names this interface, and
                    // enforceInterface throws if it does not.
                    data.enforceInterface(DESCRIPTOR);
                    onUserDataChanged();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onTriggerAdded:
                    data.enforceInterface(DESCRIPTOR);
                    // A non-zero int says a parcelable follows and zero stands for null. The zone
                    // is read before the trigger, mirroring the order in which Proxy writes them.
                    RallaVoZone zone = data.readInt() != 0 ? RallaVoZone.CREATOR.createFromParcel(data) : null;
                    RallaVoTrigger trigger = data.readInt() != 0 ? RallaVoTrigger.CREATOR.createFromParcel(data) : null;
                    onTriggerAdded(zone, trigger);
                    // Lets the proxy's readException see a normal return.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onServiceStarted:
                    data.enforceInterface(DESCRIPTOR);
                    onServiceStarted();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onServiceStopped:
                    data.enforceInterface(DESCRIPTOR);
                    onServiceStopped();
                    reply.writeNoException();
                    return true;
            }
            // Unknown codes fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IRallaVoCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onUserDataChanged() throws RemoteException {
                call(TRANSACTION_onUserDataChanged);
            }

            @Override
            public void onTriggerAdded(RallaVoZone zone, RallaVoTrigger trigger) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes 1 and then the zone, or just 0 for null, which the stub reads back as
                    // null.
                    if (zone != null) {
                        data.writeInt(1);
                        zone.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Same flag scheme for the trigger, written after the zone to keep the stub's
                    // read order.
                    if (trigger != null) {
                        data.writeInt(1);
                        trigger.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 make this a blocking call that waits for the reply.
                    remote.transact(TRANSACTION_onTriggerAdded, data, reply, 0);
                    // Rethrows here an exception raised by the receiver's implementation.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onServiceStarted() throws RemoteException {
                call(TRANSACTION_onServiceStarted);
            }

            @Override
            public void onServiceStopped() throws RemoteException {
                call(TRANSACTION_onServiceStopped);
            }

            /**
             * Shared by the three methods that send nothing but the interface token.
             */
            private void call(int transaction) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(transaction, data, reply, 0);
                    // Reports an exception raised on the receiving side to this caller.
                    reply.readException();
                } finally {
                    // The parcels are recycled in finally so a failing transact does not leak
                    // them.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
