/*
 * Tracks touches on the map container and, when a finger lifts, asks the fragment for a list
 * refresh 1200 ms later; only ACTION_DOWN and ACTION_UP are acted on.
 */
package nz.co.dradevex.sdk.features.exploremap.ui;

import android.view.MotionEvent;

import nz.co.dradevex.sdk.framework.ui.widgets.TouchEventListener;

class TouchListener implements TouchEventListener {
    final ExploreMapFragment fragment;

    TouchListener(ExploreMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            fragment.touching = true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            fragment.touching = false;
            fragment.scheduleUpdate(1200);
        }
    }
}
