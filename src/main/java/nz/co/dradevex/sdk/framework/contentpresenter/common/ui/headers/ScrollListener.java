package nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers;

import nz.co.dradevex.sdk.framework.ui.widgets.OnScrollChangedListener;

/**
 * Scroll listener that passes the horizontal offset l to the tagging header, so its edge overlays
 * follow the scroll position.
 */
class ScrollListener implements OnScrollChangedListener {

    final TaggingHeaderView header;

    ScrollListener(TaggingHeaderView header) {
        this.header = header;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        header.updateOverlays(l);
    }
}
