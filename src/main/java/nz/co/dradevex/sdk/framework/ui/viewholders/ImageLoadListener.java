/*
 * Glide callback for a link module's image. On both failure and success it makes the given view
 * invisible. On success it also sets the holder's transitionPending flag, which
 * ModuleAnalyticsCallback reads to decide whether to share elements.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;

class ImageLoadListener implements RequestListener<String, GlideDrawable> {

    final LinkModuleViewHolder holder;
    final View view;

    ImageLoadListener(LinkModuleViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public boolean onException(Exception e, String model, com.bumptech.glide.request.target.Target<GlideDrawable> target, boolean isFirstResource) {
        // The view is optional, and a null one is skipped. INVISIBLE keeps its layout space,
        // unlike GONE.
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
        // Returning false lets Glide carry on with its default handling of the failure.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, com.bumptech.glide.request.target.Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
        // Only a loaded image enables the shared transition. A failed load leaves the flag as it
        // was.
        holder.transitionPending = true;
        // False again, so Glide still delivers the drawable to the target.
        return false;
    }

}
