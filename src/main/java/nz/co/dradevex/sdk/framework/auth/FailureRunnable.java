/*
 * Carries the code and message fixed at postFailure time to callback.onError on
 * mainThreadExecutor; the fields are final, so later calls cannot change what this runnable
 * delivers.
 */
package nz.co.dradevex.sdk.framework.auth;

import nz.co.dradevex.sdk.framework.network.client.api.ApiCallback;

/**
 * Run on mainThreadExecutor by postFailure. It delivers through callback.onError.
 */
class FailureRunnable implements Runnable
{
    // Instance fields
    final AuthRepository owner;
    final ApiCallback callback;
    final int code;
    final String message;

    FailureRunnable(AuthRepository owner, ApiCallback act, int code, String message)
    {
        this.owner = owner;
        this.callback = act;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run()
    {
        callback.onError(code, message);
    }
}
