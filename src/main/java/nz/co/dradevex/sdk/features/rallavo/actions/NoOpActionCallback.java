package nz.co.dradevex.sdk.features.rallavo.actions;

import nz.co.rallavo.zta.action.RallaVoActionCallback;

/**
 * Trigger callback with no effect, for places where a RallaVo action requires a callback.
 */
public class NoOpActionCallback implements RallaVoActionCallback {
    @Override
    public void onActionTriggered() {}
}
