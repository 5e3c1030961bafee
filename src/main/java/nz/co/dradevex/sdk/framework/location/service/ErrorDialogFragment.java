package nz.co.dradevex.sdk.framework.location.service;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Fragment to hold an error dialog created by GooglePlayServicesUtil.
 */
public class ErrorDialogFragment extends DialogFragment {

    // The error dialog to show
    private Dialog dialog;

    /**
     * Set the dialog to display
     *
     * @param dialog An error dialog
     */
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * This method must return a Dialog to the DialogFragment.
     */
    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setDialog must run before the fragment is shown, because this returns that field as is.
        return this.dialog;
    }
}
