/*
 * Finishes the activity when the user cancels the progress dialog during a password change, so
 * backing out of the wait also leaves the screen.
 */
package nz.co.dradevex.sdk.features.changepassword;

import android.content.DialogInterface;

class ChangePasswordCancelListener implements DialogInterface.OnCancelListener {
    final ChangePasswordActivity activity;

    ChangePasswordCancelListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        activity.finish();
    }
}
