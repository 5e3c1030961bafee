/*
 * Scrolls the expand activity's scroll view to the top and then calls its static
 * superOnBackPressed, doing neither once the activity is destroyed.
 */
package nz.co.dradevex.sdk.activities;

import android.view.View;

class TextModuleScrollRunnable implements Runnable {
    final TextModuleExpandActivity activity;

    TextModuleScrollRunnable(TextModuleExpandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.destroyed) {
            activity.scrollView.fullScroll(View.FOCUS_UP);
            TextModuleExpandActivity.superOnBackPressed(activity);
        }
    }
}
