package nz.co.dradevex.sdk.framework.network.client;

/**
 * Calls the listener's onNoResponse on the client's executor after a connection failure.
 */
class NotifyFailureRunnable implements Runnable {

    final ResponseCallback callback;

    NotifyFailureRunnable(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.onNoResponse();
    }
}
