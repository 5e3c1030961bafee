/*
 * On each repeat of a FlipAnimation, swaps its front and back image views through the swap field
 * and advances flipCount, resetting it to 0 on reaching 3, so drawables change every second cycle.
 */
package nz.co.dradevex.sdk.animation;

import android.view.animation.Animation;

class FlipAnimationListener implements Animation.AnimationListener {

    final FlipAnimation flip;

    FlipAnimationListener(FlipAnimation flip) {
        this.flip = flip;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        flip.flipCount++;
        flip.swap = flip.frontImage;
        flip.frontImage = flip.backImage;
        flip.backImage = flip.swap;
        if (flip.flipCount == 3) {
            flip.flipCount = 0;
        }
    }
}
