/*
 * Holds an API error body with title and detail. It can also gather validation messages from a
 * JSON detail string into one newline-separated text.
 */
package nz.co.dradevex.sdk.framework.auth.model;

import com.google.gson.annotations.SerializedName;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

public class ApiError {

    @SerializedName("title")
    private String title;

    @SerializedName("detail")
    private String detail;

    private String messages;

    public String getDetail() {
        return DateTimeUtils.nullToEmpty(detail);
    }

    public String getMessages() {
        return messages;
    }

    /**
     * Both `title` and `detail` must be non-empty; either one missing makes the error invalid.
     */
    public boolean isValid() {
        return !DateTimeUtils.isEmpty(title) && !DateTimeUtils.isEmpty(detail);
    }

    // Collects each distinct validation message, one per line
    public void parseValidationMessages(String detail) {
        try {
            JSONObject details = new JSONObject(detail);
            if (!details.has("validation_messages")) {
                return;
            }

            JSONObject messages = details.getJSONObject("validation_messages");
            Iterator<?> keys = messages.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                JSONObject item = (JSONObject) messages.get(key);
                Iterator<String> subKeys = item.keys();
                while (subKeys.hasNext()) {
                    String subKey = subKeys.next();
                    String message = (String) item.get(subKey);
                    // Each message is stored followed by `"\n"`, and text already contained in
                    // `messages` is not added again. For example, two fields that both report
                    // `"Required"` give `"Required\n"` once. `getMessages` stays null if nothing
                    // is found or the JSON fails to parse.
                    if (this.messages == null) {
                        this.messages = message + "\n";
                    } else if (!this.messages.contains(message)) {
                        this.messages += message + "\n";
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
