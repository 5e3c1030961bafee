/*
 * Shows the tour entity sub-header again after TourEntityAnimationCallback hid it. It is scheduled
 * only if the sub-header was visible when the transition began.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.view.View;

class TourSubHeaderShowRunnable implements Runnable {
    final TourEntityAnimationCallback callback;

    TourSubHeaderShowRunnable(TourEntityAnimationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.holder.subHeaderText.setVisibility(View.VISIBLE);
    }
}
