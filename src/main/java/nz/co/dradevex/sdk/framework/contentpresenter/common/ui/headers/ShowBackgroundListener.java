/*
 * Animator listener that, when its animation ends, paints the header's reveal view white and makes
 * it visible. Its other callbacks do nothing.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers;

import android.animation.Animator;
import android.view.View;

import nz.co.dradevex.sdk.ColorResources;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

class ShowBackgroundListener implements Animator.AnimatorListener {

    final ScrollingImageHeaderView header;

    ShowBackgroundListener(ScrollingImageHeaderView header) {
        this.header = header;
    }

    @Override
    public void onAnimationStart(Animator animator) { }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The colour is looked up from the component's colour provider each time the animation
        // ends rather than cached, so the view gets whatever white the provider returns at that
        // moment.
        int background = SdkApplication.getComponent().getColorProvider().getColor(ColorResources.white);
        header.revealView.setBackgroundColor(background);

        // Show the reveal view.
        header.revealView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animator) { }

    @Override
    public void onAnimationRepeat(Animator animator) { }

}
