package nz.co.dradevex.sdk.framework.auth;

import nz.co.dradevex.sdk.framework.network.client.api.ApiCallback;

/**
 * Run on mainThreadExecutor by postComplete. It delivers through callback.onNoResponse.
 */
class CompleteRunnable implements Runnable
{
    // Instance fields
    final AuthRepository owner;
    final ApiCallback callback;

    CompleteRunnable(AuthRepository owner, ApiCallback act)
    {
        this.owner = owner;
        this.callback = act;
    }

    @Override
    public void run()
    {
        callback.onNoResponse();
    }
}
