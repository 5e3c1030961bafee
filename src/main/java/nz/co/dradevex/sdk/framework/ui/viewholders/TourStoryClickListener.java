/*
 * Handles a tap on a tour stop row. When ClickThrottle allows it, the tap posts a
 * TourStopLaunchRunnable on the calling thread's looper after SharedCounter.count milliseconds.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.os.Handler;
import android.view.View;

import nz.co.dradevex.sdk.state.SharedCounter;
import nz.co.dradevex.sdk.ui.ClickThrottle;

class TourStoryClickListener implements View.OnClickListener {
    final TourStoryViewHolder holder;

    TourStoryClickListener(TourStoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.tryAcquire()) {
            Handler handler = new Handler();
            // The runnable is created now, so it captures the holder's current entity, position
            // and siblings.
            handler.postDelayed(new TourStopLaunchRunnable(this), SharedCounter.count);
        }
    }
}
