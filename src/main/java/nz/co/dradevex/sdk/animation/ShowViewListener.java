/*
 * Makes its view VISIBLE as soon as the animation starts, so a fade-in is seen from its first
 * frame even when the view began as GONE.
 */
package nz.co.dradevex.sdk.animation;

import android.view.View;
import android.view.animation.Animation;

public class ShowViewListener implements Animation.AnimationListener {

    final View view;

    public ShowViewListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
