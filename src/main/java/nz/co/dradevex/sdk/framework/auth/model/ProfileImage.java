/*
 * Gson model for a profile image that holds two image links, `normal` and `low`; each getter
 * returns an empty string when its link is missing.
 */
package nz.co.dradevex.sdk.framework.auth.model;

import com.google.gson.annotations.SerializedName;

import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

public class ProfileImage {

    @SerializedName("normal")
    private String normal;

    @SerializedName("low")
    private String low;

    public String getLow() {
        return DateTimeUtils.nullToEmpty(low);
    }

    public String getNormal() {
        return DateTimeUtils.nullToEmpty(normal);
    }
}
