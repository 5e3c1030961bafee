/*
 * Records on the tour entity holder that Glide delivered the image, which lets
 * TourEntityAnimationCallback allow a shared-element transition. Both callbacks return false, so
 * Glide still does its default handling, such as setting the drawable on the target.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class TourEntityImageLoadListener implements RequestListener<String, GlideDrawable> {
    final TourEntityViewHolder holder;

    TourEntityImageLoadListener(TourEntityViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        // A failed load leaves imageReady false, so the click then runs without sharing the image.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        holder.imageReady = true;
        return false;
    }
}
