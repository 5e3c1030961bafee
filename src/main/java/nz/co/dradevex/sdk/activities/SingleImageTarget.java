/*
 * Glide target that shows a loaded bitmap in SingleImageFullScreenActivity's image view. It
 * resumes the activity's postponed enter transition whether the load succeeds or fails.
 */
package nz.co.dradevex.sdk.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class SingleImageTarget extends SimpleTarget<Bitmap> {
    final SingleImageFullScreenActivity activity;

    SingleImageTarget(SingleImageFullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        showBitmap(resource, transition);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
        // Starting the transition on failure too keeps the activity from waiting for an image that
        // will never arrive.
        activity.supportStartPostponedEnterTransition();
    }

    public void showBitmap(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        activity.image.setImageBitmap(resource);
        // The view is revealed only after its bitmap is set.
        activity.image.setVisibility(View.VISIBLE);
        activity.supportStartPostponedEnterTransition();
    }

}
