/*
 * Treats cancelling the progress dialog as a close and runs openEntity, unless the fragment's
 * presenter is already gone.
 */
package nz.co.dradevex.sdk.features.localnotification.ui;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {

    final FragmentView view;

    CancelListener(FragmentView view) {
        this.view = view;
    }

    @Override
	public void onCancel(DialogInterface dialog) {
		if (view.fragment.presenter != null) {
			view.fragment.presenter.openEntity();
		}
	}
}
