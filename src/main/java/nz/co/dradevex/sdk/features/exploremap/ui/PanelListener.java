/*
 * Relays sliding panel events to the map and the presenter. Every slide updates the map padding.
 * Collapse and expand re-arm a one-time capture of the visible bounds, and collapse and anchor
 * pass the current zoom to the presenter. It reads map without a null check, so it expects the map
 * to be ready once the panel moves.
 */
package nz.co.dradevex.sdk.features.exploremap.ui;

import android.view.View;

class PanelListener implements com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelSlideListener {
    final ExploreMapFragment fragment;

    PanelListener(ExploreMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        fragment.adjustMapPadding(panel, slideOffset);
        // The snapshot is taken once per re-arm, on the first slide offset past the anchor point
        // after a collapse or an expand.
        if (slideOffset > fragment.slidingLayout.getAnchorPoint() && fragment.boundsPending) {
            fragment.anchorBounds = fragment.map.getProjection().getVisibleRegion().latLngBounds;
            fragment.boundsPending = false;
        }
    }

    @Override
    public void onPanelCollapsed(View panel) {
        fragment.boundsPending = true;
        if (fragment.presenter != null) {
            float zoom = fragment.map.getCameraPosition().zoom;
            fragment.presenter.onPanelCollapsed(zoom);
        }
    }

    @Override
    public void onPanelExpanded(View panel) {
        fragment.boundsPending = true;
        if (fragment.presenter != null) {
            fragment.presenter.onPanelExpanded();
        }
    }

    @Override
    public void onPanelAnchored(View panel) {
        if (fragment.presenter != null) {
            float zoom = fragment.map.getCameraPosition().zoom;
            fragment.presenter.onPanelAnchored(zoom, fragment.zoomChanged);
            // Cleared after reporting, so a zoom change flagged by MapUpdateTask reaches the
            // presenter only once.
            fragment.zoomChanged = false;
        }
    }

    @Override
    public void onPanelHidden(View panel) {

    }
}
