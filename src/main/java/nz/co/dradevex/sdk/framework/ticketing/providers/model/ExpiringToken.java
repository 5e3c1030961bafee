/*
 * Gson model of a token: an id and an expiry time, read from the JSON keys id and expires_at.
 */
package nz.co.dradevex.sdk.framework.ticketing.providers.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ExpiringToken {
    @SerializedName("id")
    private String id;
    @SerializedName("expires_at")
    private Date expiresAt;

    public String getId() {
        return id;
    }

    public Date getExpiresAt() {
        return expiresAt;
    }
}
