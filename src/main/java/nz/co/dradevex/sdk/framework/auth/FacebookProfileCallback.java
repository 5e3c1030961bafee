/*
 * Final step of both sign-in chains, handling the profile fetched with the new access token. A
 * profile that parses commits the session: the token kept from the oauth step is saved to the
 * client, the profile is stored, and the caller is told through postSuccess. A bad profile or any
 * error clears the session and reports the generic network message.
 */
package nz.co.dradevex.sdk.framework.auth;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.framework.json.ResponseParser;
import nz.co.dradevex.sdk.framework.auth.model.AuthToken;
import nz.co.dradevex.sdk.framework.auth.model.UserProfile;
import nz.co.dradevex.sdk.framework.network.client.api.ApiCallback;

class FacebookProfileCallback implements ApiCallback
{
    final AuthToken parsedResponse;
    final FacebookSignInCallback parent;

    FacebookProfileCallback(FacebookSignInCallback parent, AuthToken parsedResponse)
    {
        this.parent = parent;
        this.parsedResponse = parsedResponse;
    }

    @Override
    public void onSuccess(int code, String value)
    {
        UserProfile user = ResponseParser.parseUser(value);
        if (user == null)
        {
            parent.repository.clearSession();
            parent.repository.postFailure(parent.callback, code, parent.repository.resources.getString(StringIds.network_failure_message));
        }
        else
        {
            // clearSession has to run first, because running it after storeProfile would remove
            // the profile keys just written.
            parent.repository.clearSession();
            parent.repository.networkClient.saveToken(parsedResponse);
            parent.repository.storeProfile(user);
            parent.repository.postSuccess(parent.callback, code, "");
        }
    }

    @Override
    public void onError(int code, String text)
    {
        parent.repository.clearSession();
        parent.repository.postFailure(parent.callback, code, parent.repository.resources.getString(StringIds.network_failure_message));
    }

    @Override
    public void onNoResponse()
    {
        parent.repository.postComplete(parent.callback);
    }
}
