/*
 * Sets every view passed to the constructor to GONE when the animation ends, so a fade-out
 * finishes with the views removed from layout.
 */
package nz.co.dradevex.sdk.animation;

import android.view.View;
import android.view.animation.Animation;

public class HideViewsListener implements Animation.AnimationListener {

    private View[] views;

    public HideViewsListener(View... views) {
        this.views = views;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
