/*
 * Posted on a network error; it reports onFailure to the caller's AgreementCallback.
 */
package nz.co.dradevex.sdk.framework.agreement.impl;

class NotifyError implements Runnable {

    final AgreementResponseHandler handler;

    NotifyError(AgreementResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.callback.onFailure();
    }

}
