/*
 * Delayed step of showProgressDialog: it shows the dialog only if the dialog still exists, so a
 * hide before the delay cancels the show.
 */
package nz.co.dradevex.sdk.features.navmenu.ui;

class ShowProgressRunnable implements Runnable {

    final NavMenuHostActivity activity;

    ShowProgressRunnable(NavMenuHostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.progressDialog != null) {
            activity.progressDialog.show();
        }
    }

}
