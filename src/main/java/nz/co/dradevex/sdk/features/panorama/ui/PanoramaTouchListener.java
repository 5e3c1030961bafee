/*
 * Hides the logo on any touch and returns false so the RecyclerView still receives the event and
 * scrolls.
 */
package nz.co.dradevex.sdk.features.panorama.ui;

import android.view.MotionEvent;
import android.view.View;

class PanoramaTouchListener implements View.OnTouchListener {
    final PanoramaFragment fragment;

    PanoramaTouchListener(PanoramaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.hideLogo();
        return false;
    }
}
