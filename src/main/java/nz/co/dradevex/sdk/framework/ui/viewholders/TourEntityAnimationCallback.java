/*
 * Supplies the shared-element behaviour for a tour entity card when it is clicked. Sharing is
 * allowed only once the card's image has loaded. If the feature flag is on, the header and
 * sub-header are hidden during the transition and shown again 1500 ms later by
 * TourHeaderShowRunnable and TourSubHeaderShowRunnable.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.view.View;

import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.ui.SharedTransitionListener;

class TourEntityAnimationCallback implements SharedTransitionListener {
    final TourEntityViewHolder holder;

    TourEntityAnimationCallback(TourEntityViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean shouldShareElements() {
        // TourEntityImageLoadListener sets this flag, and bind resets it, so a recycled card
        // shares only once its new image is in.
        return holder.imageReady;
    }

    @Override
    public void prepareTransition() {
        if (holder.animationEnabled) {
            holder.headerText.setVisibility(View.INVISIBLE);
            SdkApplication.getComponent().getExecutor().executeDelayed(new TourHeaderShowRunnable(this), 1500);
            // A sub-header that bind set to GONE, because there are no stops, is left gone rather
            // than being hidden and later shown.
            if (holder.subHeaderText.getVisibility() == View.VISIBLE) {
                holder.subHeaderText.setVisibility(View.INVISIBLE);
                SdkApplication.getComponent().getExecutor().executeDelayed(new TourSubHeaderShowRunnable(this), 1500);
            }
        }
    }
}
