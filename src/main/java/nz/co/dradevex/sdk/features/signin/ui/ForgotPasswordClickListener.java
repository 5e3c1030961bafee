/*
 * Posts a forgot-password request when the reset button is clicked. The email comes from an input
 * found inside the reset container given at construction. The email widget is looked up on every
 * click rather than cached, and its text is read at that moment, so an empty field sends an empty
 * string.
 */
package nz.co.dradevex.sdk.features.signin.ui;

import android.view.View;

import butterknife.ButterKnife;

import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.features.signin.model.AuthType;
import nz.co.dradevex.sdk.features.signin.model.SignInRequest;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;
import nz.co.dradevex.sdk.models.module.Module;
import nz.co.dradevex.sdk.views.text.InputWidget;

class ForgotPasswordClickListener implements View.OnClickListener {

    final SignInViewHolder holder;
    final View view;
    final Module module;

    ForgotPasswordClickListener(
            SignInViewHolder holder,
            View view,
            Module module) {
        this.holder = holder;
        this.view = view;
        this.module = module;
    }

    @Override
    public void onClick(View v) {
        // The search covers only the reset container, not the whole card, so the email widget must
        // be a descendant of that view.
        InputWidget emailInput =
                ButterKnife.findById(this.view,
                        ViewIds.module_sign_in_forgot_password_email);
        this.holder.eventBus.post(
                new SignInRequest(
                        DateTimeUtils.nullToEmpty(this.module.getOwnerId()),
                        AuthType.ForgotPassword,
                        emailInput.getText().toString()));
    }
}
