/*
 * Turns response bodies into auth model objects with a fresh Gson per call, folding each parse
 * failure into a null result so callers need only a null check. Error and token bodies must also
 * pass the model's isValid check; user bodies need only to map.
 */
package nz.co.dradevex.sdk.framework.json;

import com.google.gson.Gson;

import nz.co.dradevex.sdk.framework.auth.model.ApiError;
import nz.co.dradevex.sdk.framework.auth.model.AuthToken;
import nz.co.dradevex.sdk.framework.auth.model.UserProfile;

public final class ResponseParser
{

    public static ApiError parseAuth(String value) {
        ApiError fail = null;
        try
        {
            Gson gson = new Gson();
            fail = gson.fromJson(value, ApiError.class);
            // If Gson yields null, this call throws and the catch returns null.
            fail.parseValidationMessages(value);
        } catch (Exception E)
        {
            return null;
        }
        if (!fail.isValid()) {
            fail = null;
        }
        return fail;
    }

    public static AuthToken parseProfile(String value) {
        AuthToken profile = null;
        try
        {
            Gson gson = new Gson();
            profile = gson.fromJson(value, AuthToken.class);
        } catch (Exception E)
        {
            return profile;
        }
        if (profile == null || !profile.isValid()) {
            profile = null;
        }
        return profile;
    }

    public static UserProfile parseUser(String value) {
        UserProfile p = null;
        try
        {
            Gson gson = new Gson();
            p = gson.fromJson(value, UserProfile.class);
        } catch (Exception E)
        {
        }
        return p;
    }
}
