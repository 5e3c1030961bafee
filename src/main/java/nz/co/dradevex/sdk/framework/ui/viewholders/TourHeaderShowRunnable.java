/*
 * Shows the tour entity header again after TourEntityAnimationCallback hid it for a transition. It
 * is posted with a 1500 ms delay.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.view.View;

class TourHeaderShowRunnable implements Runnable {
    final TourEntityAnimationCallback callback;

    TourHeaderShowRunnable(TourEntityAnimationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.holder.headerText.setVisibility(View.VISIBLE);
    }
}
