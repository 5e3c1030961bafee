/*
 * Handles the reply to a password reset email request, and every outcome first hides the progress
 * indicator that was shown when the request was sent. A success shows a confirmation message.
 */
package nz.co.dradevex.sdk.features.signin;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.framework.json.ResponseParser;
import nz.co.dradevex.sdk.framework.auth.model.ApiError;
import nz.co.dradevex.sdk.framework.network.client.api.ApiCallback;

/**
 * Implements {@link nz.co.dradevex.sdk.framework.network.client.api.ApiCallback} to handle forgot password email response.
 */
class ForgotPasswordCallback implements ApiCallback
{
	final SignInPresenter presenter;

	/**
	 * Constructor.
	 * @param presenter an {@link SignInPresenter} object
	 */
	ForgotPasswordCallback(SignInPresenter presenter)
	{
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(int i, String errorString)
	{
		presenter.proxy.hideProgress();
		presenter.proxy.showMessage(
				presenter.resources.getString(StringIds.sign_in_reset_password_email_sent),
				presenter.resources.getString(StringIds.ok));
	}

	@Override
	public void onError(int i, String errorString)
	{
		presenter.proxy.hideProgress();

		// The error body is parsed with ResponseParser.parseAuth. When that returns null no alert
		// is shown, but the raw response is still logged as a warning.
		ApiError error = ResponseParser.parseAuth(errorString);
		if (error != null)
		{
			presenter.proxy.showAlert(error.getDetail(), presenter.resources.getString(StringIds.ok));
		}

		presenter.logger.warn("response=" + errorString);
	}

	@Override
	public void onNoResponse()
	{
		presenter.proxy.hideProgress();
	}
}
