/*
 * Handles the token response from the oauth endpoint for both email and Facebook sign-in. If the
 * token parses and validates, it records which kind of sign-in this was and fetches the user
 * profile from the URL in the token's links. The token and this callback pass on to
 * FacebookProfileCallback. An unusable token clears the session and reports the generic network
 * message, while errors go through handleResponseError, which keeps the server's message where one
 * parses.
 */
package nz.co.dradevex.sdk.framework.auth;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.framework.json.ResponseParser;
import nz.co.dradevex.sdk.framework.auth.model.AuthToken;
import nz.co.dradevex.sdk.framework.network.client.api.ApiCallback;

class FacebookSignInCallback implements ApiCallback
{
    final AuthRepository repository;
    ApiCallback callback;
    private boolean facebookSignIn;

    public FacebookSignInCallback(AuthRepository repository, ApiCallback callback, boolean facebookSignIn)
    {
        this.repository = repository;
        this.callback = callback;
        this.facebookSignIn = facebookSignIn;
    }

    @Override
    public void onSuccess(int code, String value)
    {
        AuthToken profile = ResponseParser.parseProfile(value);
        if (profile == null)
        {
            repository.clearSession();
            repository.postFailure(callback, code, repository.resources.getString(StringIds.network_failure_message));
        }
        else
        {
            repository.preferences.putBoolean("Authentication.Sign.In.Facebook", facebookSignIn);
            repository.fetchWithBearerToken(profile.getAccessToken(), profile.getLinks().getUser(), new FacebookProfileCallback(this, profile));
        }
    }

    @Override
    public void onError(int code, String text)
    {
        repository.handleResponseError(callback, code, text);
    }

    @Override
    public void onNoResponse()
    {
        repository.postComplete(callback);
    }
}
