/*
 * Carries out ChangePasswordView calls on the activity's progress dialog and input fields, and
 * shows messages in a confirmation dialog fragment.
 */
package nz.co.dradevex.sdk.features.changepassword;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import nz.co.dradevex.sdk.framework.ui.widgets.ConfirmationDialogFragment;

class ChangePasswordViewImpl implements ChangePasswordView {

    final ChangePasswordActivity activity;

    ChangePasswordViewImpl(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showProgress() {
        activity.showProgress();
    }

    @Override
    public void showErrorDialog(String message, String buttonText) {
        // Every message path hides progress first, so validation failures, success and network
        // errors all stop the spinner here.
        activity.hideProgress();
        // The keyboard is closed only when some view holds focus; with none, getCurrentFocus
        // returns null and this step is skipped.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); // Force keyboard to close
        }
        // All messages use one fixed fragment tag.
        ConfirmationDialogFragment.newInstance(null, message, buttonText, null, null, true).show(activity.getSupportFragmentManager(), "MaterialDialog");
    }

    @Override
    public void clearInputs() {
        activity.currentPasswordInput.setText("");
        activity.newPasswordInput.setText("");
        activity.confirmPasswordInput.setText("");
    }

}
