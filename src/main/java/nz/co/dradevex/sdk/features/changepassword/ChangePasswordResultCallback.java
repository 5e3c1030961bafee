/*
 * Reports the result of the password change request, the second step after the current password
 * was verified. It reaches the presenter and its proxy through the verify callback that created
 * it.
 */
package nz.co.dradevex.sdk.features.changepassword;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.framework.network.client.api.ApiCallback;

class ChangePasswordResultCallback implements ApiCallback {

    final VerifyCurrentPasswordCallback verifyCallback;

    ChangePasswordResultCallback(VerifyCurrentPasswordCallback verifyCallback) {
        this.verifyCallback = verifyCallback;
    }

    @Override
    public void onSuccess(int code, String response) {
        // Success reuses the error dialog to show a confirmation, which also hides progress. The
        // inputs are cleared afterwards so the passwords do not stay on screen.
        verifyCallback.presenter.proxy.showErrorDialog(verifyCallback.presenter.strings.getString(StringIds.change_password_change_success), verifyCallback.presenter.strings.getString(StringIds.ok));
        verifyCallback.presenter.proxy.clearInputs();
    }

    @Override
    public void onError(int code, String errorMessage) {
        // Any server error shows the same generic network failure message, whatever its code.
        verifyCallback.presenter.proxy.showErrorDialog(verifyCallback.presenter.strings.getString(StringIds.network_failure_message), verifyCallback.presenter.strings.getString(StringIds.ok));
    }

    @Override
    public void onNoResponse() {
        verifyCallback.presenter.proxy.showErrorDialog(verifyCallback.presenter.strings.getString(StringIds.error_please_check_your_network_connection), verifyCallback.presenter.strings.getString(StringIds.ok));
    }
}
