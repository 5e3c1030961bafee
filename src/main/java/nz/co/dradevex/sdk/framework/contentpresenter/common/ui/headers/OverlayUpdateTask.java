/*
 * Posted task that recomputes the tagging header's edge overlays as if the header were scrolled to
 * offset 0.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers;

class OverlayUpdateTask implements Runnable {

    final TaggingHeaderView header;

    OverlayUpdateTask(TaggingHeaderView header) {
        this.header = header;
    }

    @Override
    public void run() {
        header.updateOverlays(0);
    }
}
