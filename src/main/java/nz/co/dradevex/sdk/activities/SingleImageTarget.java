package nz.co.dradevex.sdk.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.g.a.d_2;
import com.bumptech.glide.g.b.g;

/**
 * Glide target that shows the bitmap in the activity's image view.
 */
class SingleImageTarget extends g<Bitmap> {
    final SingleImageFullScreenActivity activity;

    SingleImageTarget(SingleImageFullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, d_2<? super Bitmap> transition) {
        showBitmap(resource, transition);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
        // Without this, a failed load would leave the postponed enter transition waiting.
        activity.supportStartPostponedEnterTransition();
    }

    /**
     * The transition argument is not used.
     */
    public void showBitmap(Bitmap resource, d_2<? super Bitmap> transition) {
        activity.image.setImageBitmap(resource);
        activity.image.setVisibility(View.VISIBLE);
        activity.supportStartPostponedEnterTransition();
    }

}
