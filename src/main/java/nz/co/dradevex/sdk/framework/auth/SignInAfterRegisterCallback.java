/*
 * Turns the outcome of the sign-in that follows registration into the caller's result. Its
 * onSuccess is itself reached through postSuccess, so the caller's callback is posted to
 * mainThreadExecutor a second time. Any failure, including no response (reported with code 0),
 * clears the session and gives the caller the register-succeeded-but-sign-in-failed message
 * through onError.
 */
package nz.co.dradevex.sdk.framework.auth;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.framework.network.client.api.ApiCallback;

class SignInAfterRegisterCallback implements ApiCallback
{
    final RegisterCallback parent;

    SignInAfterRegisterCallback(RegisterCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(int code, String text)
    {
        parent.repository.preferences.putBoolean("Authentication.Sign.In.Facebook", false);
        parent.repository.postSuccess(parent.callback, code, "");
    }

    @Override
    public void onError(int code, String response)
    {
        parent.repository.clearSession();
        parent.repository.postFailure(parent.callback, code, parent.repository.resources.getString(StringIds.register_success_but_sign_in_failure_message));
    }

    @Override
    public void onNoResponse()
    {
        parent.repository.clearSession();
        parent.repository.postFailure(parent.callback, 0, parent.repository.resources.getString(StringIds.register_success_but_sign_in_failure_message));
    }
}
