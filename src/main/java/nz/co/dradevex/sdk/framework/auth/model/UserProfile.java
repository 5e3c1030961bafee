/*
 * Gson model of a user profile: names, email and `_links`. Its string getters return `""` for
 * missing values, and `getLinks` returns an empty `ProfileLinks`, so chains such as
 * `getLinks().getImageProfile().getLow()` never hit null.
 */
package nz.co.dradevex.sdk.framework.auth.model;

import com.google.gson.annotations.SerializedName;

import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

public class UserProfile {
    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("email")
    private String email;

    @SerializedName("_links")
    private ProfileLinks links;

    public String getEmail() {
        return DateTimeUtils.nullToEmpty(email);
    }

    public String getFirstName() {
        return DateTimeUtils.nullToEmpty(firstName);
    }

    public String getLastName() {
        return DateTimeUtils.nullToEmpty(lastName);
    }

    public ProfileLinks getLinks() {
        return links == null ? new ProfileLinks() : links;
    }
}
