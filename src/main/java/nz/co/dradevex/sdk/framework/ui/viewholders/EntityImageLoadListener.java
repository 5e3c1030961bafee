/*
 * Glide listener for an EntityModuleView's image. Once the image arrives, it clears the container
 * background in full-image mode and sets imageLoaded, which EntityModuleVisibilityCallback reads
 * to decide whether elements are shared in a transition.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class EntityImageLoadListener implements RequestListener<String, GlideDrawable> {

    final EntityModuleView view;

    EntityImageLoadListener(EntityModuleView view) {
        this.view = view;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

        if (view.fullImageMode) {
            view.container.setBackground(null);
        }

        view.imageLoaded = true;
        // Returning false lets Glide go on and deliver the drawable to its target as usual.
        return false;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        return false;
    }
}
