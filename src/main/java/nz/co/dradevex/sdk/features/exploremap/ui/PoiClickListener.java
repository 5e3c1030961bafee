/*
 * Handles taps on a list POI view. The tap is acted on only if the view's activity is still alive,
 * a POI is bound, and ClickThrottle grants the click. It then posts a PoiClickRunnable on a new
 * Handler, delayed by SharedCounter.count milliseconds.
 */
package nz.co.dradevex.sdk.features.exploremap.ui;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import nz.co.dradevex.sdk.state.SharedCounter;
import nz.co.dradevex.sdk.ui.ClickThrottle;

class PoiClickListener implements View.OnClickListener {
    final ExploreMapListPoiView poiView;
    final int position;

    PoiClickListener(final ExploreMapListPoiView exploreMapListPoiView, int position) {
        poiView = exploreMapListPoiView;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        Activity activity = poiView.activityRef.get();

        if (activity != null && poiView.poi != null) {
            if (ClickThrottle.tryAcquire()) {
                Handler handler = new Handler();
                handler.postDelayed(new PoiClickRunnable(this), SharedCounter.count);
            }
        }
    }
}
