/*
 * Follows the slide-in animation of the content container. When it ends, it sets up the favourite
 * button from the saved state and grows the button in if the header has one. It then reports the
 * header's scroll duration to the listener.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import nz.co.dradevex.sdk.AnimationResources;

class SlideInAnimationListener implements Animation.AnimationListener {

    final SlideInTask task;

    SlideInAnimationListener(SlideInTask task) {
        this.task = task;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Now set up the button and grow it in if present.
        task.header.setupFavouriteButton(task.savedState);
        // Checked only after setup has run, so it reflects whatever state setupFavouriteButton
        // leaves behind.
        if (task.header.hasFavouriteButton) {
            Animation fade = AnimationUtils.loadAnimation(task.header.getContext(),
                                                          AnimationResources.grow_in_fab_button);
            task.header.favouriteContainer.startAnimation(fade);
        }

        // Notify the listener if we have one set.
        if (task.header.listener != null) {
            task.header.listener.onScroll(task.header.scrollDuration);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
