/*
 * Validates the three password fields and, when all rules pass, runs a two-step change. First it
 * signs in with the stored email and the current password. Then VerifyCurrentPasswordCallback
 * sends the new password. Every outcome reaches the screen through the proxy set in attachView, so
 * attachView must run before validateAndChange.
 */
package nz.co.dradevex.sdk.features.changepassword;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.framework.presenterhost.PresenterHost;
import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.proxy.ProxyHolder;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

public class ChangePasswordPresenter extends ProxyHolder<ChangePasswordView> {

    /**
     * Package-visible so the callbacks can call signIn and changePassword through it.
     */
    final PresenterHost service;
    final ResourceProvider strings;
    private final Analytics analytics;

    public ChangePasswordPresenter(PresenterHost service, Analytics analytics, ResourceProvider strings) {
        super(ChangePasswordView.class, strings);
        this.service = service;
        this.analytics = analytics;
        this.strings = strings;
    }

    public void attachView(ChangePasswordView view) {
        setProxy(view);

        analytics.trackScreen("ChangePasswordScreen");
    }

    @Override
    public void release() {
        super.release();
        service.release();
    }

    /**
     * Every failing rule is collected into one newline-separated message instead of stopping at
     * the first, so a form with all three fields empty gets three lines in one dialog.
     */
    public void validateAndChange(String currentPassword, String newPassword, String confirmationPassword) {
        StringBuilder validationMessage = new StringBuilder();
        if (DateTimeUtils.isEmpty(currentPassword)) {
            validationMessage.append(strings.getString(StringIds.change_password_validation_current_password)).append("\n");
        }
        if (DateTimeUtils.isEmpty(newPassword)) {
            validationMessage.append(strings.getString(StringIds.change_password_validation_new_password)).append("\n");
        } else if (newPassword.length() < 6) {
            validationMessage.append(strings.getString(StringIds.register_validation_password_length)).append("\n");
        }
        if (DateTimeUtils.isEmpty(confirmationPassword)) {
            validationMessage.append(strings.getString(StringIds.change_password_validation_confirm_password)).append("\n");
        }

        // A mismatch is reported only when both fields are filled, so an empty confirmation yields
        // just its own empty-field line.
        if (!DateTimeUtils.isEmpty(newPassword) && !DateTimeUtils.isEmpty(confirmationPassword) && !newPassword.equals(confirmationPassword)) {
            validationMessage.append(strings.getString(StringIds.register_validation_password_and_confirm_password_match)).append("\n");
        }

        if (validationMessage.length() > 0) {
            proxy.showErrorDialog(validationMessage.toString(), strings.getString(StringIds.ok));
        } else {
            // Progress is shown before the request; every callback outcome ends in
            // showErrorDialog, which hides it again.
            proxy.showProgress();
            // The current password is verified first; the change follows in the callback
            service.signIn(service.getEmail(), currentPassword, new VerifyCurrentPasswordCallback(this, newPassword));
        }
    }

}
