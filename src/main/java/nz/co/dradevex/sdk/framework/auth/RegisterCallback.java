/*
 * Handles the response to the registration POST. A body that parses as a user starts an email
 * sign-in with the registered email and password, and that result reaches the caller through
 * SignInAfterRegisterCallback. A body that doesn't parse clears the session and reports the
 * generic network message.
 */
package nz.co.dradevex.sdk.framework.auth;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.framework.json.ResponseParser;
import nz.co.dradevex.sdk.framework.network.client.api.ApiCallback;

class RegisterCallback implements ApiCallback
{
    // Instance fields
    final ApiCallback callback;
    final AuthRepository repository;
    final String email;
    final String password;

    RegisterCallback(AuthRepository manager, ApiCallback cb, String userName, String password) {
        this.repository = manager;
        this.callback = cb;
        this.email = userName;
        this.password = password;
    }

    @Override
    public void onSuccess(int code, String value)
    {
        // Only a null parse fails: parseUser runs no validity check, so any body Gson maps to a
        // UserProfile counts as success.
        if (ResponseParser.parseUser(value) == null)
        {
            repository.clearSession();
            repository.postFailure(callback, code, repository.resources.getString(StringIds.network_failure_message));
        }
        else
        {
            repository.signIn(email, password, new SignInAfterRegisterCallback(this));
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
