package nz.co.dradevex.sdk.framework.network.client;

import okhttp3.Response;

/**
 * Delivers an already-read status and body on the client's executor. The response is kept only to
 * choose between onSuccess and onError.
 */
class ResponseRunnable implements Runnable {

    final ResponseCallback callback;
    final Response response;
    final int code;
    final String body;

    ResponseRunnable(ResponseCallback callback, Response response, int code, String body) {
        this.callback = callback;
        this.response = response;
        this.code = code;
        this.body = body;
    }

    @Override
    public void run() {
        if (response.isSuccessful()) {
            callback.listener.onSuccess(code, body);
        } else {
            callback.listener.onError(code, body);
        }
    }
}
