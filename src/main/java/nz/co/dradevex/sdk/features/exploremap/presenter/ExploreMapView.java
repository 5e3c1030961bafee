/*
 * Screen operations used by the explore map presenter, its entity callback and its posted
 * runnables, all reached through the presenter's proxy.
 */
package nz.co.dradevex.sdk.features.exploremap.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

import nz.co.dradevex.sdk.features.exploremap.model.ExploreMapPoi;

public interface ExploreMapView {

    void showMarkers(List<ExploreMapPoi> exploreMapPois, List<ExploreMapPoi> nearbyPois);

    void showBackgroundImage(String imageUrl);

    void showErrorDialog(String message, String ok);

    void clearMarkers();

    void prepareMarkerFocus();

    void hideLoading();

    void showLoading();

    void animatePanel(int durationMs);

    void hidePanel();

    void refreshMapPadding();

    void startActivity(Intent intent);

    void showHeader(Bundle args);

    void moveCamera(LatLng position, float zoom);

    /**
     * Receives -1 as zoom from MarkerZoomRunnable when there are no tabs, and yOffset-based values
     * from the panel callbacks.
     */
    void animateCamera(LatLng position, float zoom, int durationMs);

    /**
     * The result goes back unchanged as the return value of onMarkerClick.
     */
    boolean selectMarker(Marker marker);
}
