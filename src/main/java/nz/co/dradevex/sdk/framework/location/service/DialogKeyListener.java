/*
 * Lets the back key close LocationService's error dialog and clear its reference, so that
 * showErrorDialog, which builds a dialog only while errorDialog is null, can show a new one later;
 * other keys are not consumed.
 */
package nz.co.dradevex.sdk.framework.location.service;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {

    final LocationService owner;

    DialogKeyListener(LocationService owner) {
        this.owner = owner;
    }

    @Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            owner.errorDialog.dismiss();
            owner.errorDialog = null;
            return true;
        }
        return false;
    }
}
