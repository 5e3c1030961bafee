/*
 * Handles the reply to an email and password sign-in sent by SignInPresenter, and every outcome
 * hides the progress indicator.
 */
package nz.co.dradevex.sdk.features.signin;

import android.content.Intent;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentType;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.framework.network.client.api.ApiCallback;

/**
 * Implements {@link ApiCallback} to handle authenticate user response.
 */
class SignInCallback implements ApiCallback
{
	final SignInPresenter presenter;

	/**
	 * Constructor.
	 * @param presenter an {@link SignInPresenter} object
	 */
	SignInCallback(SignInPresenter presenter)
	{
		this.presenter = presenter;
	}

	@Override
	public void onSuccess (int statusCode, String error)
	{
		presenter.proxy.hideProgress();

		// On success the user is taken to ContentPresenterActivity showing the Profile fragment,
		// is_menu_item is carried over when it is set, and the sign-in screen is closed.
		Intent intent = new Intent (presenter.context, ContentPresenterActivity.class);
		intent.putExtra("fragment_type", FragmentType.Profile);
		presenter.addMenuItemArgument(intent);
		presenter.proxy.startActivity(intent);
		presenter.proxy.finish();
	}

	@Override
	public void onError (int statusCode, String error)
	{
		presenter.proxy.hideProgress();
		// The error string from the api is shown as it is, not parsed the way
		// ForgotPasswordCallback parses its error.
		presenter.proxy.showAlert(error, presenter.resources.getString(StringIds.ok));
	}

	@Override
	public void onNoResponse ()
	{
		presenter.proxy.hideProgress();
	}
}
