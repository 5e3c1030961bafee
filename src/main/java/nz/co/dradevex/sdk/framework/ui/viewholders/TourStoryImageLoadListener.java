/*
 * Hides the tour stop's progress bar once Glide finishes, whether the load succeeded or failed. It
 * marks the holder's image as loaded only on success, and TourStopLaunchRunnable reads that flag
 * when choosing a shared-element launch.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class TourStoryImageLoadListener implements RequestListener<String, GlideDrawable> {
    final TourStoryViewHolder holder;

    TourStoryImageLoadListener(TourStoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        // The progress bar is looked up by id and may be absent from the chosen layout, so it is
        // checked for null.
        if (holder.progressBar != null) {
            holder.progressBar.setVisibility(View.INVISIBLE);
        }
        // Returning false leaves Glide's default handling in place.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        if (holder.progressBar != null) {
            holder.progressBar.setVisibility(View.INVISIBLE);
        }
        holder.imageLoaded = true;
        return false;
    }
}
