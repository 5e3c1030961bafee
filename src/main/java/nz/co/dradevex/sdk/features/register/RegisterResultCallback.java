/*
 * Receives the result of the registration call started by RegisterPresenter. Every outcome hides
 * progress first. Success opens ContentPresenterActivity for the profile fragment and finishes the
 * register screen, an error shows the returned message, and no response only hides progress.
 */
package nz.co.dradevex.sdk.features.register;

import android.content.Intent;

import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentType;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.framework.network.client.api.ApiCallback;

class RegisterResultCallback implements ApiCallback {
	final RegisterPresenter presenter;

	RegisterResultCallback(RegisterPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(int code, String error) {
		presenter.proxy.hideProgress();

		Intent intent = new Intent(presenter.context, ContentPresenterActivity.class);
		intent.putExtra("fragment_type", FragmentType.Profile);
		presenter.proxy.startActivity(intent);
		// finish comes after startActivity, so the register screen closes only once the profile
		// screen has been launched.
		presenter.proxy.finish();
	}

	@Override
	public void onError(int code, String errorMessage) {
		presenter.proxy.hideProgress();
		presenter.proxy.showError(errorMessage);
	}

	@Override
	public void onNoResponse() {
		presenter.proxy.hideProgress();
	}
}
