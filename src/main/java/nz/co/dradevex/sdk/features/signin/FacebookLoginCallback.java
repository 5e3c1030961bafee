/*
 * Receives the outcome of a Facebook login that SignInPresenter starts. When the granted token
 * includes the email permission, it passes the token to the presenter's api to sign in, and a
 * FacebookSignInCallback handles that reply. Every member it uses, such as proxy, resources,
 * logger and facebookLoginManager, belongs to the presenter.
 */
package nz.co.dradevex.sdk.features.signin;

import com.facebook.AccessToken;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.framework.facebook.api.LoginListener;

/**
 * Implements {@link LoginListener}.
 */
class FacebookLoginCallback implements LoginListener
{
	/**
	 * Package-visible because FacebookSignInCallback reaches the presenter through this field.
	 */
	final SignInPresenter presenter;

	/**
	 * Constructor.
	 * @param presenter an {@link SignInPresenter} object
	 */
	FacebookLoginCallback (SignInPresenter presenter)
	{
		this.presenter = presenter;
	}

	@Override
	public void onSuccess (AccessToken accessToken)
	{
		presenter.logger.debug("success, permissions=" + accessToken.getPermissions());

		// check email scope permission
		if (!accessToken.getPermissions().contains("email"))
		{
			presenter.proxy.showAlert(
					presenter.resources.getString(StringIds.email_no_grant_error),
					presenter.resources.getString(StringIds.ok));
		}
		else
		{
			presenter.proxy.showProgress();
			presenter.api.signInWithFacebook(
					accessToken.getToken(),
					new FacebookSignInCallback (this));
		}
	}

	@Override
	public void onCancel()
	{
		presenter.logger.info("cancel fb login");
	}

	@Override
	public void onError()
	{
		presenter.facebookLoginManager.logOut();
		presenter.logger.info("error fb login");
	}
}
