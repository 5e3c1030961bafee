/*
 * Click handler that reports a content reveal to the header's listener. It does so only when a
 * listener is set, the header is scrolled no further than a threshold dimension, and the shared
 * click throttle allows it.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers;

import android.view.View;

import nz.co.dradevex.sdk.DimensionIds;
import nz.co.dradevex.sdk.ui.ClickThrottle;

class HeaderClickListener implements View.OnClickListener {

    final ScrollingImageHeaderView header;

    HeaderClickListener(ScrollingImageHeaderView header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {

        int clickThreshold = header.getContext().getResources()
                .getDimensionPixelSize(DimensionIds.content_presenter_scrolling_image_header_click_threshold);

        // Because of short-circuit evaluation, ClickThrottle.tryAcquire is called only after the
        // listener and scroll checks pass.
        if (header.listener != null &&
                header.scrollPosition <= clickThreshold &&
                ClickThrottle.tryAcquire()) {

            header.listener.onContentRevealed();
        }
    }
}
