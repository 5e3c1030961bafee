package nz.co.rallavo.zta;

import nz.co.rallavo.IRallaVoCallbackStub;

/**
 * Receives service events and updates manager state before notifying the listener.
 */
class RallaVoManager$2 extends IRallaVoCallbackStub {
    final RallaVoManager manager;

    RallaVoManager$2(final RallaVoManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onUserDataChanged() {
        if (this.manager.eventListener != null) {
            this.manager.eventListener.onEvent(RallaVoEvent.USERDATA);
        }
    }

    @Override
    public void onTriggerAdded(RallaVoZone zone, RallaVoTrigger trigger) {
        if (this.manager.remoteUpdateListener != null) {
            this.manager.remoteUpdateListener.onTriggerAdded(zone, trigger);
        }
    }


    @Override
    public void onServiceStarted() {
        // status is set before the listener runs, so getStatus inside onEvent already returns
        // STARTED.
        manager.status = RallaVoStatus.STARTED;
        if (this.manager.eventListener != null) {
            this.manager.eventListener.onEvent(RallaVoEvent.STATUS);
        }
    }

    @Override
    public void onServiceStopped() {
        // Likewise, getStatus inside onEvent returns STOPPED.
        manager.status = RallaVoStatus.STOPPED;
        if (this.manager.eventListener != null) {
            this.manager.eventListener.onEvent(RallaVoEvent.STATUS);
        }
    }
}
