/*
 * Chooses the action for each trigger that the RallaVo manager adds through a remote update. A
 * trigger gets the welcome callback only when the RallaVoWelcomePopup flag is on and
 * TriceService.isWelcomeTrigger matches its name. Every other trigger gets a no-op callback, so
 * each added trigger has an action attached.
 */
package nz.co.dradevex.sdk.features.rallavo;

import nz.co.dradevex.sdk.features.rallavo.actions.NoOpActionCallback;
import nz.co.dradevex.sdk.features.rallavo.actions.WelcomeActionCallback;
import nz.co.dradevex.sdk.framework.features.model.FeatureFlag;
import nz.co.rallavo.zta.RallaVoManager;
import nz.co.rallavo.zta.RallaVoTrigger;
import nz.co.rallavo.zta.RallaVoZone;

class RemoteUpdateListener implements RallaVoManager.OnRemoteUpdateListener {

  final TriceService service;

  RemoteUpdateListener(TriceService service) {
    this.service = service;
  }

  @Override public void onTriggerAdded(RallaVoZone zone, RallaVoTrigger trigger) {
    if (service.featureToggles.isFeatureEnabled(FeatureFlag.RallaVoWelcomePopup) && service.isWelcomeTrigger(trigger)) {
      trigger.attachAction(new WelcomeActionCallback());
    } else {
      trigger.attachAction(new NoOpActionCallback());
    }
  }
}
