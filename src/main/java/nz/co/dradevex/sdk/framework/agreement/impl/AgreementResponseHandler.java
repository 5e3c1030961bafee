package nz.co.dradevex.sdk.framework.agreement.impl;

import nz.co.dradevex.sdk.framework.agreement.AgreementResponse;
import nz.co.dradevex.sdk.framework.agreement.impl.api.AgreementCallback;
import nz.co.dradevex.sdk.framework.network.client.api.ApiCallback;

/**
 * Bridges ApiCallback to AgreementCallback. Every outcome is posted through the presenter's
 * executor instead of being delivered on the calling thread.
 */
class AgreementResponseHandler implements ApiCallback {

    final AgreementPresenter presenter;

    final AgreementCallback callback;

    AgreementResponseHandler(AgreementPresenter presenter, AgreementCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onNoResponse() {
        presenter.executor.execute(new NotifyCancel(this));
    }

    @Override
    public void onSuccess(int code, String errorMessage) {
        // Parsing happens on the thread that called onSuccess. Only the callback itself is posted.
        AgreementResponse response = presenter.parseResponse(errorMessage);
        // A body without links has no url to open, so it is a failure too.
        Runnable runnable = response == null || response.getLiteUrl() == null ? new NotifyFailure(this) : new NotifySuccess(this, response);
        presenter.executor.execute(runnable);
    }

    @Override
    public void onError(int code, String errorMessage) {
        presenter.executor.execute(new NotifyError(this));
    }
}
