/*
 * Defines the binder contract between the zone service and its client, and the two halves that
 * carry it between processes. asInterface on the service's IBinder returns either the service
 * object itself, when both share a process, or a Proxy. Each Proxy method writes the interface
 * token and its arguments, then sends them under a fixed transaction code. Stub.onTransact checks
 * the token, reads the arguments in the same order, calls the method, and writes an exception
 * marker followed by the result, so both sides must keep codes and field order in step.
 */
package nz.co.rallavo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import nz.co.rallavo.zta.RallaVoZone;

/**
 * Binder interface of the zone service (RallaVoService) as its client (RallaVoManager) uses it.
 * Hand-written in the shape the aidl tool gives.
 */
public interface IRallaVoService extends IInterface {

    void start(boolean launchedInBackground) throws RemoteException;

    void stop() throws RemoteException;

    void setUserData(String userDataJson) throws RemoteException;

    String getUserData() throws RemoteException;

    void setCallback(IRallaVoCallback callback) throws RemoteException;

    List<RallaVoZone> getZones() throws RemoteException;

    void registerActionTypeCallback(String actionTypeId, IRallaVoActionTypeCallback callback) throws RemoteException;

    void updateCache() throws RemoteException;

    abstract class Stub extends Binder implements IRallaVoService {
        private static final String DESCRIPTOR = "nz.co.rallavo.IRallaVoService";
        /**
         * The codes run consecutively from FIRST_CALL_TRANSACTION, with start lowest and
         * updateCache highest; the range check in onTransact depends on this, so a new call takes
         * the next number and becomes the new upper bound.
         */
        static final int TRANSACTION_start = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_stop = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_setUserData = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getUserData = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_setCallback = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getZones = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_registerActionTypeCallback = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_updateCache = IBinder.FIRST_CALL_TRANSACTION + 7;

        public Stub() {
            // Registering the descriptor makes queryLocalInterface on this binder return the stub
            // itself, which lets asInterface skip the Proxy inside one process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, a binder from this process gives the service object for direct
         * calls, and any other binder is wrapped in a Proxy that transacts with it.
         */
        public static IRallaVoService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IRallaVoService) {
                return (IRallaVoService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION only asks for the descriptor and carries no interface token,
            // so it is answered before the token check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside start..updateCache go to Binder's default handling of the system's own
            // codes, so the switch below sees only this interface's eight codes.
            if (code < TRANSACTION_start || code > TRANSACTION_updateCache) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the token written by the proxy's writeInterfaceToken
            // does not name this interface.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_start:
                    // The boolean travels as an int: the proxy writes 1 or 0, and any non-zero
                    // value reads as true.
                    start(data.readInt() != 0);
                    reply.writeNoException();
                    break;
                case TRANSACTION_stop:
                    stop();
                    reply.writeNoException();
                    break;
                case TRANSACTION_setUserData:
                    setUserData(data.readString());
                    reply.writeNoException();
                    break;
                case TRANSACTION_getUserData:
                    String userData = getUserData();
                    // The no-exception marker must come before the result, because the proxy's
                    // readException consumes it before readString runs.
                    reply.writeNoException();
                    reply.writeString(userData);
                    break;
                case TRANSACTION_setCallback:
                    // The callback arrives as a binder and becomes the client's object or a proxy
                    // to it; a null binder, sent when the client passes null, gives a null
                    // callback.
                    setCallback(IRallaVoCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                case TRANSACTION_getZones:
                    List<RallaVoZone> zones = getZones();
                    reply.writeNoException();
                    // Writes the size and then each zone; a null list is written as size -1, which
                    // createTypedArrayList on the client reads back as null.
                    reply.writeTypedList(zones);
                    break;
                case TRANSACTION_registerActionTypeCallback:
                    // Arguments are read in the order the proxy writes them: the id string first,
                    // then the callback binder.
                    String actionTypeId = data.readString();
                    registerActionTypeCallback(actionTypeId, IRallaVoActionTypeCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                case TRANSACTION_updateCache:
                    updateCache();
                    reply.writeNoException();
                    break;
            }
            return true;
        }

        private static class Proxy implements IRallaVoService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /** Sends one call; the data parcel already holds the interface token and arguments. */
            private Parcel call(int transaction, Parcel data) throws RemoteException {
                // The reply goes back to the caller, who reads it and must recycle it; it is
                // recycled here only when the call throws, so each path releases it once.
                Parcel reply = Parcel.obtain();
                try {
                    // Flags 0 make the call synchronous, so the thread waits until the service has
                    // written the reply.
                    remote.transact(transaction, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            private Parcel request() {
                Parcel data = Parcel.obtain();
                // Every request starts with the token that the stub's enforceInterface checks.
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public void start(boolean launchedInBackground) throws RemoteException {
                Parcel data = request();
                data.writeInt(launchedInBackground ? 1 : 0);
                call(TRANSACTION_start, data).recycle();
            }

            @Override
            public void stop() throws RemoteException {
                call(TRANSACTION_stop, request()).recycle();
            }

            @Override
            public void setUserData(String userDataJson) throws RemoteException {
                Parcel data = request();
                data.writeString(userDataJson);
                call(TRANSACTION_setUserData, data).recycle();
            }

            @Override
            public String getUserData() throws RemoteException {
                Parcel reply = call(TRANSACTION_getUserData, request());
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void setCallback(IRallaVoCallback callback) throws RemoteException {
                Parcel data = request();
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                call(TRANSACTION_setCallback, data).recycle();
            }

            @Override
            public List<RallaVoZone> getZones() throws RemoteException {
                Parcel reply = call(TRANSACTION_getZones, request());
                try {
                    return reply.createTypedArrayList(RallaVoZone.CREATOR);
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void registerActionTypeCallback(String actionTypeId, IRallaVoActionTypeCallback callback) throws RemoteException {
                Parcel data = request();
                data.writeString(actionTypeId);
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                call(TRANSACTION_registerActionTypeCallback, data).recycle();
            }

            @Override
            public void updateCache() throws RemoteException {
                call(TRANSACTION_updateCache, request()).recycle();
            }
        }
    }
}
