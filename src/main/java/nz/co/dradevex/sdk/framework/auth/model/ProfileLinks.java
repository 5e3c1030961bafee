/*
 * Gson model for a profile's `_links`; a missing `image_profile` is returned as an empty
 * `ProfileImage` instead of null.
 */
package nz.co.dradevex.sdk.framework.auth.model;

import com.google.gson.annotations.SerializedName;

public class ProfileLinks {
    @SerializedName("image_profile")
    private ProfileImage imageProfile;

    public ProfileImage getImageProfile() {
        return imageProfile == null ? new ProfileImage() : imageProfile;
    }
}
