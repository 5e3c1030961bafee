package nz.co.rallavo.zta.action;

import org.json.JSONObject;

/**
 * App callback registered for an action type (RallaVoManager.registerActionTypeCallback); receives
 * the type and the action's payload as JSON.
 */
public interface RallaVoActionTypeCallback {
    void onActionTypeTriggered(String type, JSONObject metadata);
}
