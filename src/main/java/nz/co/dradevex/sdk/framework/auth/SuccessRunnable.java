/*
 * Carries the code and message fixed at postSuccess time to callback.onSuccess on
 * mainThreadExecutor; both postSuccess calls in this package pass "" as the message.
 */
package nz.co.dradevex.sdk.framework.auth;

import nz.co.dradevex.sdk.framework.network.client.api.ApiCallback;

/**
 * Run on mainThreadExecutor by postSuccess. It delivers through callback.onSuccess.
 */
class SuccessRunnable implements Runnable
{
    // Instance fields
    final AuthRepository owner;
    final ApiCallback callback;
    final int code;
    final String message;

    SuccessRunnable(AuthRepository owner, ApiCallback act, int code, String message)
    {
        this.owner = owner;
        this.callback = act;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run()
    {
        callback.onSuccess(code, message);
    }
}
