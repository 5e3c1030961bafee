package nz.co.dradevex.sdk.framework.auth;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.framework.network.client.api.ApiCallback;

/**
 * Passes onSuccess and onNoResponse through unchanged and on the calling thread. Failure text is
 * replaced by the generic network message.
 */
class ForwardingCallback implements ApiCallback
{
    final ApiCallback callback;
    final AuthRepository repository;

    ForwardingCallback(AuthRepository repository, ApiCallback callback)
    {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int code, String text)
    {
        callback.onSuccess(code, text);
    }

    @Override
    public void onError(int code, String text)
    {
        callback.onError(code, repository.resources.getString(StringIds.network_failure_message));
    }

    @Override
    public void onNoResponse()
    {
        callback.onNoResponse();
    }
}
