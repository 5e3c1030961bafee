/*
 * Posts an email-and-password sign-in request on the holder's event bus when the sign-in button is
 * clicked. The two input widgets are captured at bind time, but their text is read only inside
 * onClick. The request therefore carries whatever the user has typed at that moment, possibly
 * empty strings.
 */
package nz.co.dradevex.sdk.features.signin.ui;

import android.view.View;

import nz.co.dradevex.sdk.features.signin.model.AuthType;
import nz.co.dradevex.sdk.features.signin.model.SignInRequest;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;
import nz.co.dradevex.sdk.models.module.Module;
import nz.co.dradevex.sdk.views.text.InputWidget;

class SignInClickListener implements View.OnClickListener {

    final SignInViewHolder holder;
    final Module module;
    final InputWidget emailInput;
    final InputWidget passwordInput;

    SignInClickListener(SignInViewHolder holder, Module module,
                        InputWidget emailInput,
                        InputWidget passwordInput) {
        this.holder = holder;
        this.module = module;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
    }

    @Override
    public void onClick(final View v) {
        // The owner id goes through nullToEmpty, as in the other sign-in listeners.
        this.holder.eventBus.post(
                new SignInRequest(
                        DateTimeUtils.nullToEmpty(this.module.getOwnerId()),
                        AuthType.SignIn,
                        this.emailInput.getText().toString(),
                        this.passwordInput.getText().toString()
                )
        );
    }
}
