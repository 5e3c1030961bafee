/*
 * Posted when no response arrives; it reports onFailure to the caller's AgreementCallback.
 */
package nz.co.dradevex.sdk.framework.agreement.impl;

class NotifyCancel implements Runnable {

    final AgreementResponseHandler handler;

    NotifyCancel(AgreementResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.callback.onFailure();
    }

}
