package nz.co.dradevex.sdk.framework.agreement.impl;

import nz.co.dradevex.sdk.framework.agreement.AgreementResponse;

/**
 * Holds the parsed response until the executor runs it.
 */
class NotifySuccess implements Runnable {

    final AgreementResponseHandler handler;

    final AgreementResponse response;

    NotifySuccess(AgreementResponseHandler handler, AgreementResponse response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public void run() {
        // getLiteUrl is evaluated here, on the executor's thread; the handler posts this only when it
        // is set.
        handler.callback.onLiteUrl(response.getLiteUrl());
    }

}
