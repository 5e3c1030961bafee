/*
 * Posted by onMarkerClick while the panel is collapsed. It prepares marker focus, then animates
 * the camera to the marker over 1000 ms.
 */
package nz.co.dradevex.sdk.features.exploremap.presenter;

import com.google.android.gms.maps.model.Marker;

class MarkerZoomRunnable implements Runnable {
    final ExploreMapPresenter presenter;
    final Marker marker;
    final boolean expand;
    final float zoomDelta;

    MarkerZoomRunnable(ExploreMapPresenter presenter, Marker marker, boolean expand, float zoomDelta) {
        this.presenter = presenter;
        this.marker = marker;
        this.expand = expand;
        this.zoomDelta = zoomDelta;
    }

    @Override
    public void run() {
        presenter.proxy.prepareMarkerFocus();
        // An expand value of true with a zoomDelta of 12 gives zoom 13; false always passes -1.
        presenter.proxy.animateCamera(marker.getPosition(), expand ? zoomDelta + 1 : -1, 1000);
    }
}
