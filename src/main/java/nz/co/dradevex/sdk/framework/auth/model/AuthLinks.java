/*
 * Gson model for the `_links` object of a token response; it exposes the `user` link, or an empty
 * string when that link is absent.
 */
package nz.co.dradevex.sdk.framework.auth.model;

import com.google.gson.annotations.SerializedName;

import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

public class AuthLinks {
    @SerializedName("user")
    private String user;

    public String getUser() {
        return DateTimeUtils.nullToEmpty(user);
    }
}
