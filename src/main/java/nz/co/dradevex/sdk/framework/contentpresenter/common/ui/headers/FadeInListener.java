/*
 * Animator listener that acts only when its animation ends: it paints the header's reveal view
 * white and then fades the main image in. The start, cancel and repeat callbacks are left empty.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import nz.co.dradevex.sdk.ColorResources;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

class FadeInListener implements Animator.AnimatorListener {

    final ScrollingImageHeaderView header;

    FadeInListener(ScrollingImageHeaderView header) {
        this.header = header;
    }

    @Override
    public void onAnimationStart(Animator animation) { }

    @Override
    public void onAnimationEnd(Animator animation) {
        header.revealView.setBackgroundColor(SdkApplication.getComponent().getColorProvider()
                                                     .getColor(ColorResources.white));

        // Fade the image in.
        header.imageView.setVisibility(View.VISIBLE);
        // The animator starts alpha at 0 and ramps it to 1 over 400 ms, so the image appears
        // gradually. No reference to the animator is kept, so it cannot be cancelled from here.
        ObjectAnimator.ofFloat(header.imageView, "alpha", 0f, 1f).setDuration(400).start();
    }

    @Override
    public void onAnimationCancel(Animator animation) { }

    @Override
    public void onAnimationRepeat(Animator animation) { }

}
