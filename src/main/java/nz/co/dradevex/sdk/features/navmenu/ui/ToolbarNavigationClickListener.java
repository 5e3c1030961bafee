/*
 * Sends toolbar navigation taps to the presenter's onDialogCancelled, the same call the home menu
 * item makes.
 */
package nz.co.dradevex.sdk.features.navmenu.ui;

import android.view.View;

class ToolbarNavigationClickListener implements View.OnClickListener {

    final NavMenuHostActivity activity;

    ToolbarNavigationClickListener(NavMenuHostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The presenter is null after onDestroy, so late taps do nothing.
        if (activity.presenter != null) {
            activity.presenter.onDialogCancelled();
        }
    }

}
