/*
 * Gson model of a token response: the access and refresh tokens, expiry, token type and links. Its
 * getters turn missing strings into `""`, and `getLinks` turns missing links into an empty object,
 * so callers never see null.
 */
package nz.co.dradevex.sdk.framework.auth.model;

import com.google.gson.annotations.SerializedName;

import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

public class AuthToken {
    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("token_type")
    private String tokenType;

    /**
     * Stays 0 when the JSON has no `expires_in`, because Gson leaves absent fields at their Java
     * default.
     */
    @SerializedName("expires_in")
    private int expiresIn;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("_links")
    private AuthLinks links;

    public String getAccessToken() {
        return DateTimeUtils.nullToEmpty(accessToken);
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return DateTimeUtils.nullToEmpty(refreshToken);
    }

    public AuthLinks getLinks() {
        return links == null ? new AuthLinks() : links;
    }

    /**
     * The token counts as valid only when the access token, the type and the refresh token are all
     * present and `_links` holds a non-empty `user`. `expiresIn` is not checked.
     */
    public boolean isValid() {
        return !DateTimeUtils.isEmpty(accessToken) &&
                !DateTimeUtils.isEmpty(tokenType) &&
                !DateTimeUtils.isEmpty(refreshToken) &&
                links != null &&
                !DateTimeUtils.isEmpty(links.getUser());
    }
}
