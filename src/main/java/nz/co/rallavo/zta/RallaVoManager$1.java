package nz.co.rallavo.zta;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import nz.co.rallavo.IRallaVoServiceStub;

class RallaVoManager$1 implements ServiceConnection {
    final RallaVoManager manager;

    RallaVoManager$1(final RallaVoManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(final ComponentName className, final IBinder service) {

        // bound is set before STARTING is reported, so listener code can already use manager calls
        // that require it.
        manager.service = IRallaVoServiceStub.asInterface(service);
        manager.bound = true;
        try {
            manager.status = RallaVoStatus.STARTING;
            if (manager.eventListener != null) {
                manager.eventListener.onEvent(RallaVoEvent.STATUS);
            }
            // The callback is registered before start, so onServiceStarted reaches this manager.
            manager.service.setCallback(manager.callback);
            manager.service.start(manager.startRequested);
        } catch (RemoteException e) {

        }

    }

    @Override
    public void onServiceDisconnected(final ComponentName name) {
        // Only clears the connection; status keeps its last value.
        manager.service = null;
        manager.bound = false;
    }
}
