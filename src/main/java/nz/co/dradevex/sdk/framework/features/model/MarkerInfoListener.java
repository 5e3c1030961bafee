/*
 * Glide listener for an info window's background image. After a fresh load it shows the marker's
 * info window again, and returning false from both callbacks lets Glide itself set the image or
 * handle the failure.
 */
package nz.co.dradevex.sdk.framework.features.model;

import com.bumptech.glide.request.target.Target;
import com.google.android.gms.maps.model.Marker;

class MarkerInfoListener implements com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable> {
    final MapStoryItem owner;
    final Marker marker;

    MarkerInfoListener(MapStoryItem owner, Marker marker) {
        this.owner = owner;
        this.marker = marker;
    }

    @Override
    public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model,
            Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        // A memory-cache hit skips the extra show. Only an image that arrived by another route
        // needs the window redrawn.
        if(!isFromMemoryCache) {
            this.marker.showInfoWindow();
        }

        return false;
    }

    @Override
    public boolean onException(Exception e, String model, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target,
            boolean isFirstResource) {
        return false;
    }
}
