/*
 * Wraps a local RallaVoActionCallback in an IRallaVoAction binder stub so a remote trigger can
 * call back into it; each call is forwarded unchanged.
 */
package nz.co.rallavo.zta;

import nz.co.rallavo.IRallaVoAction;
import nz.co.rallavo.zta.action.RallaVoActionCallback;

class ActionCallbackAdapter extends IRallaVoAction.Stub {

    private final RallaVoActionCallback callback;

    public ActionCallbackAdapter(RallaVoActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onActionTriggered() {
        callback.onActionTriggered();
    }

}
