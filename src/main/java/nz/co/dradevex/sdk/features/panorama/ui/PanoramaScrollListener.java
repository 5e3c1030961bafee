/*
 * Redraws the blurred overlay on every scroll, because the overlay blurs contentView and would
 * otherwise show stale content.
 */
package nz.co.dradevex.sdk.features.panorama.ui;

import android.support.v7.widget.RecyclerView;

class PanoramaScrollListener extends RecyclerView.OnScrollListener {
    final PanoramaFragment fragment;

    PanoramaScrollListener(PanoramaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        fragment.blurringView.invalidate();
    }
}
