/*
 * Ends a hide animation on the favourite container by removing the container from layout. It then
 * clears the container's property-animator listener, so later animate() calls no longer reach this
 * code.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideAnimatorListener extends AnimatorListenerAdapter {

    final ScrollingImageHeaderView header;

    HideAnimatorListener(ScrollingImageHeaderView header) {
        this.header = header;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        header.favouriteContainer.setVisibility(View.GONE);
        header.favouriteContainer.animate().setListener(null);
    }
}
