/*
 * Android service that owns a RallaVoManager for its lifetime. onCreate pulls SDK components from
 * SdkApplication, registers the status and remote-update listeners, then starts the manager. The
 * listeners read this service's package-private fields (logger, eventBus, featureToggles,
 * kitManager, strings through isWelcomeTrigger), so those fields are set before start. Removing
 * the task or destroying the service stops the manager, at most once.
 */
package nz.co.dradevex.sdk.features.rallavo;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Locale;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.map.building.MapBuildingController;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.rallavo.zta.RallaVoManager;
import nz.co.rallavo.zta.RallaVoTrigger;

public class TriceService extends Service {

  RallaVoManager kitManager;
  Logger logger;
  private ResourceProvider strings;
  FeatureProvider featureToggles;
  private MapBuildingController buildingController;
  EventBusApi eventBus;
  private boolean stopped;

  @Override public void onCreate() {
    // Any failure while wiring or starting is logged rather than thrown. kitManager may then be
    // null, and stopTrice checks for that.
    try {
      logger = SdkApplication.getComponent().getLogger();
      strings = SdkApplication.getComponent().getResourceProvider();
      featureToggles = SdkApplication.getComponent().getFeatureProvider();
      buildingController = SdkApplication.getComponent().getMapBuildingController();
      eventBus = SdkApplication.getComponent().getEventBus();

      kitManager = new RallaVoManager(this);
      kitManager.registerRallaVoEventListener(new TriceEventListener(this));
      kitManager.registerOnRemoteUpdateListener(new RemoteUpdateListener(this));
      kitManager.start(true);
    } catch (Exception e) {
      if (logger != null) {
        logger.error(e);
      }
    }
  }

  @Override public IBinder onBind(Intent intent) {
    logger.info("onbind");
    return null;
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    logger.info("onStartCommand");
    // START_STICKY asks Android to recreate the service if it is killed.
    return START_STICKY;
  }

  @Override public void onTaskRemoved(Intent rootIntent) {
    logger.info("onTaskRemoved");
    stopTrice();
  }

  @Override public void onDestroy() {
    logger.info("onDestroy");
    super.onDestroy();
    stopTrice();
  }

  /**
   * Runs from both onTaskRemoved and onDestroy. The stopped flag turns the second call into a
   * no-op, and a null kitManager left by a failed onCreate skips it entirely.
   */
  private void stopTrice() {
    if (!stopped && kitManager != null) {
      logger.warn("Stopping Trice");
      kitManager.stop();
      stopService(new Intent(getApplicationContext(), TriceService.class));
      stopped = true;
    }
  }

  final boolean isWelcomeTrigger(RallaVoTrigger trigger) {
    // Case-insensitive substring test that lowercases with the English locale, and a null name
    // gives false. For example, the name "Lobby WELCOME Zone" matches a phrase "welcome".
    return trigger.getName() != null && trigger.getName().toLowerCase(Locale.ENGLISH).contains(strings.getString(StringIds.welcome_popup_trigger_phrase).toLowerCase(Locale.ENGLISH));
  }

}
