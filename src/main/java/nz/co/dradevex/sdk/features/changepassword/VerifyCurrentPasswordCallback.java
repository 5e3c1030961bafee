/*
 * Handles the sign-in that checks the current password. Only when it succeeds does it send the
 * change request, and it holds the new password until then.
 */
package nz.co.dradevex.sdk.features.changepassword;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.framework.network.client.api.ApiCallback;

class VerifyCurrentPasswordCallback implements ApiCallback {

    final ChangePasswordPresenter presenter;
    final String newPassword;

    VerifyCurrentPasswordCallback(ChangePasswordPresenter presenter, String newPassword) {
        this.presenter = presenter;
        this.newPassword = newPassword;
    }

    @Override
    public void onSuccess(int code, String response) {
        presenter.service.changePassword(newPassword, new ChangePasswordResultCallback(this));
    }

    @Override
    public void onError(int code, String errorMessage) {
        // Any sign-in error is reported as a wrong current password, whatever the code or message.
        presenter.proxy.showErrorDialog(presenter.strings.getString(StringIds.change_password_current_password_wrong), presenter.strings.getString(StringIds.ok));
    }

    @Override
    public void onNoResponse() {
        presenter.proxy.showErrorDialog(presenter.strings.getString(StringIds.error_please_check_your_network_connection), presenter.strings.getString(StringIds.ok));
    }
}
