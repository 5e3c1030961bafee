/*
 * Shows the welcome popup when a RallaVo action fires, by posting a WelcomePopupEvent to the SDK
 * event bus.
 */
package nz.co.dradevex.sdk.features.rallavo.actions;

import nz.co.dradevex.sdk.features.rallavo.screens.WelcomePopupEvent;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.rallavo.zta.action.RallaVoActionCallback;

public class WelcomeActionCallback implements RallaVoActionCallback {
    @Override
    public void onActionTriggered() {
        // While the app is in the background the trigger is dropped, not queued.
        if (SdkApplication.isInForeground()) {
            SdkApplication.getComponent().getEventBus().post(new WelcomePopupEvent());
        }
    }
}
