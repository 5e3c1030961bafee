/*
 * Handles the server's reply to the Facebook token sign-in. On success it opens
 * ContentPresenterActivity on the Profile fragment and finishes the sign-in screen. On error it
 * shows the error text in an alert, and with no response it only hides the progress indicator. It
 * reaches the presenter through the FacebookLoginCallback that created it.
 */
package nz.co.dradevex.sdk.features.signin;

import android.content.Intent;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentType;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.framework.network.client.api.ApiCallback;

/**
 * Implements {@link ApiCallback} to handle login Facebook response.
 */
class FacebookSignInCallback implements ApiCallback
{
	final FacebookLoginCallback loginCallback;

	/**
	 * Constructor.
	 * @param loginCallback an {@link FacebookLoginCallback} object
	 */
	FacebookSignInCallback (FacebookLoginCallback loginCallback)
	{
		this.loginCallback = loginCallback;
	}

	@Override
	public void onSuccess (int statusCode, String error)
	{
		this.loginCallback.presenter.proxy.hideProgress();

		// addMenuItemArgument reads the sign-in fragment's arguments and adds is_menu_item to this
		// intent only when that argument is true.
		Intent intent = new Intent(this.loginCallback.presenter.context, ContentPresenterActivity.class);
		intent.putExtra("fragment_type", FragmentType.Profile);
		this.loginCallback.presenter.addMenuItemArgument(intent);
		this.loginCallback.presenter.proxy.startActivity(intent);
		this.loginCallback.presenter.proxy.finish();
	}

	@Override
	public void onError (int statusCode, String error)
	{
		loginCallback.presenter.proxy.hideProgress();
		loginCallback.presenter.proxy.showAlert(error, loginCallback.presenter.resources.getString(StringIds.ok));
	}

	@Override
	public void onNoResponse ()
	{
		loginCallback.presenter.proxy.hideProgress();
	}
}
