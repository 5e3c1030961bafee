package nz.co.dradevex.sdk.features.panorama.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ev;

class PanoramaScrollListener extends ev {
    final PanoramaFragment fragment;

    PanoramaScrollListener(PanoramaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(RecyclerView recyclerView, int dx, int dy) {
        super.a(recyclerView, dx, dy);
        // Redraws the blur overlay on each scroll step so it tracks the moving images.
        fragment.blurringView.invalidate();
    }
}
