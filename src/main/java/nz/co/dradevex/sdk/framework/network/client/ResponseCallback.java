package nz.co.dradevex.sdk.framework.network.client;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;
import java.net.SocketException;

import nz.co.dradevex.sdk.framework.network.client.api.ApiCallback;
import nz.co.dradevex.sdk.framework.network.request.HttpRequest;

/**
 * Class that implements {@link Callback} to pass the outcome of an asynchronous request to the {@link ApiCallback},
 * through the client's executor when the request asks for it
 */
class ResponseCallback implements Callback {

    final HttpClientImpl client;
    final HttpRequest request;
    final ApiCallback listener;

    ResponseCallback(HttpClientImpl client, HttpRequest request, ApiCallback listener) {
        this.client = client;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        client.logger.warn("Request cancelled");
        // A SocketException ends here without calling any listener method.
        if (!(e instanceof SocketException)) {
            client.logger.warn("Request connection failure");
            // deliverOnExecutor only decides whether the listener runs through the client's executor or
            // directly on this callback's thread.
            if (request.isDeliverOnExecutor()) {
                client.mainThread.execute(new NotifyFailureRunnable(this));
            } else {
                listener.onNoResponse();
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        final int statusCode = response.code();

        // The body is read and closed here, before any hand-off, so the executor only gets the
        // string.
        String body = "";
        if (response.body() != null) {
            body = response.body().string();
            response.body().close();
        }

        // Without deliverOnExecutor, the listener runs on the network callback thread.
        if (!request.isDeliverOnExecutor()) {
            // let the listener determine what to do with the response
            if (response.isSuccessful()) {
                listener.onSuccess(statusCode, body);
            } else {
                listener.onError(statusCode, body);
            }
        } else {
            client.mainThread.execute(new ResponseRunnable(this, response, statusCode, body));
        }
    }
}
