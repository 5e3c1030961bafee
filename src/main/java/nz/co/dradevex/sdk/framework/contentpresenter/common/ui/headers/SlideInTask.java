/*
 * Runnable that makes the header's content container visible and starts its slide-in animation.
 * The SlideInAnimationListener it attaches carries this task's saved state on to the
 * favourite-button setup.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import nz.co.dradevex.sdk.AnimationResources;

class SlideInTask implements Runnable {

    final ScrollingImageHeaderView header;
    final Bundle savedState;

    SlideInTask(ScrollingImageHeaderView header, Bundle savedState) {
        this.header = header;
        this.savedState = savedState;
    }

    @Override
    public void run() {

        // Without a context the animation resource cannot be loaded, so the task returns without
        // touching any view.
        if (header.getContext() == null) {
            return;
        }

        // Show the content container.
        header.contentContainer.setVisibility(View.VISIBLE);

        // Animate in.
        Animation animation = AnimationUtils
                .loadAnimation(header.getContext(), AnimationResources.content_presenter_content_container_slide_in);
        // The listener is attached before the animation starts, so its end callback cannot be
        // missed.
        animation.setAnimationListener(new SlideInAnimationListener(this));
        header.contentContainer.startAnimation(animation);
    }
}
