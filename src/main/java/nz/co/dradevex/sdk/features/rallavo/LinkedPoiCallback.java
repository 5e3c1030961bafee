/*
 * Turns a "linked_poi" action fired by the RallaVo manager into a LocalNotificationEvent posted on
 * the service's event bus. The metadata must hold the poi_uid, name, URI and image keys; if any is
 * missing, the JSONException is printed and nothing is posted.
 */
package nz.co.dradevex.sdk.features.rallavo;

import nz.co.dradevex.sdk.features.rallavo.screens.LocalNotificationEvent;
import nz.co.rallavo.zta.action.RallaVoActionTypeCallback;

import org.json.JSONException;
import org.json.JSONObject;

class LinkedPoiCallback implements RallaVoActionTypeCallback {

  final TriceEventListener eventListener;

  LinkedPoiCallback(TriceEventListener eventListener) {
    this.eventListener = eventListener;
  }

  @Override public void onActionTypeTriggered(String type, JSONObject metadata) {
    eventListener.service.logger.info("onActionTypeTriggered type :" + type + " metadata: " + metadata.toString());
    try {
      LocalNotificationEvent poi = new LocalNotificationEvent(metadata.getString("poi_uid"),
          metadata.getString("name"), metadata.getString("URI"), metadata.getString("image"));
      eventListener.service.eventBus.post(poi);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
