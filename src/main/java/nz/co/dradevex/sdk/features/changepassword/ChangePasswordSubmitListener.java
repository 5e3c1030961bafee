/*
 * On submit, forwards the three input texts to the presenter. It reads the presenter and the
 * inputs from the activity's package-visible fields, so onCreate must have set them first.
 */
package nz.co.dradevex.sdk.features.changepassword;

import android.view.View;

class ChangePasswordSubmitListener implements View.OnClickListener {
    final ChangePasswordActivity activity;

    ChangePasswordSubmitListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.presenter.validateAndChange(activity.currentPasswordInput.getText().toString(), activity.newPasswordInput.getText().toString(), activity.confirmPasswordInput.getText().toString());
    }
}
