/*
 * Glide request listener for a list POI image. It sets the view's imageLoading flag once a
 * resource is ready and does nothing on failure.
 */
package nz.co.dradevex.sdk.features.exploremap.ui;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class PoiImageLoadListener implements RequestListener<String, GlideDrawable> {
    final ExploreMapListPoiView poiView;

    PoiImageLoadListener(ExploreMapListPoiView exploreMapListPoiView) {
        poiView = exploreMapListPoiView;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        // Returning false in both callbacks lets Glide carry on with its default handling, so the
        // target still receives the image or the error drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                  boolean isFromMemoryCache, boolean isFirstResource) {
        poiView.imageLoading = true;
        return false;
    }
}
