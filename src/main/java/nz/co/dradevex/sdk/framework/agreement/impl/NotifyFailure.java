/*
 * Posted when the body is empty, unparsable or has no lite URL; it reports onFailure.
 */
package nz.co.dradevex.sdk.framework.agreement.impl;

class NotifyFailure implements Runnable {

    final AgreementResponseHandler handler;

    NotifyFailure(AgreementResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.callback.onFailure();
    }

}
