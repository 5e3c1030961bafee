/*
 * Handles the terms-of-use request exactly like the privacy policy: progress is hidden on either
 * outcome, and a returned URL opens through openUrl.
 */
package nz.co.dradevex.sdk.features.register;

import nz.co.dradevex.sdk.framework.agreement.impl.api.AgreementCallback;

class TermsOfUseCallback implements AgreementCallback {
	final RegisterPresenter presenter;

	TermsOfUseCallback(RegisterPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onFailure() {
		presenter.proxy.hideProgress();
	}

	@Override
	public void onLiteUrl(String legalUrl) {
		presenter.proxy.hideProgress();
		presenter.openUrl(legalUrl);
	}
}
