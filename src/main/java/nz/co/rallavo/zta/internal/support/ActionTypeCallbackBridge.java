/*
 * Adapts a string-payload action callback from IRallaVoActionTypeCallbackStub to a
 * RallaVoActionTypeCallback that takes a JSONObject, parsing the payload before forwarding it with
 * the same action name.
 */
package nz.co.rallavo.zta.internal.support;

import nz.co.rallavo.IRallaVoActionTypeCallbackStub;
import nz.co.rallavo.zta.action.RallaVoActionTypeCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionTypeCallbackBridge extends IRallaVoActionTypeCallbackStub {
    private final RallaVoActionTypeCallback callback;

    public ActionTypeCallbackBridge(RallaVoActionTypeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onActionTypeTriggered(String action, String payload) {
        // Only JSONException is caught, so a payload that is not a JSON object skips the wrapped
        // callback instead of raising an error to the caller.
        try {
            final JSONObject json = new JSONObject(payload);
            callback.onActionTypeTriggered(action, json);
        } catch (JSONException e) {
            /* Don't throw an exception */
        }
    }
};
