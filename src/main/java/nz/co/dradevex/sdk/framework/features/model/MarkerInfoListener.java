package nz.co.dradevex.sdk.framework.features.model;

import com.bumptech.glide.g.b.k;
import com.google.android.gms.maps.model.Marker;

/**
 * Holds the marker so the info window can be shown again from the callback.
 */
class MarkerInfoListener implements com.bumptech.glide.g.e_2<String, com.bumptech.glide.load.resource.a.b_2> {
    final MapStoryItem owner;
    final Marker marker;

    MarkerInfoListener(MapStoryItem owner, Marker marker) {
        this.owner = owner;
        this.marker = marker;
    }

    @Override
    public boolean a(com.bumptech.glide.load.resource.a.b_2 resource, String model,
            k<com.bumptech.glide.load.resource.a.b_2> target, boolean isFromMemoryCache, boolean isFirstResource) {
        // Shows the info window again only when isFromMemoryCache is false. Both callbacks always
        // return false.
        if(!isFromMemoryCache) {
            this.marker.showInfoWindow();
        }

        return false;
    }

    @Override
    public boolean a(Exception e, String model, k<com.bumptech.glide.load.resource.a.b_2> target,
            boolean isFirstResource) {
        return false;
    }
}
