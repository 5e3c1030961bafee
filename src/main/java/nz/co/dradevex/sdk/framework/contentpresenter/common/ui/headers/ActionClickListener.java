/*
 * Click handler that reports a content-hidden event to the header's listener, and does nothing
 * while no listener is set.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

    final ScrollingImageHeaderView header;

    ActionClickListener(ScrollingImageHeaderView header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        if (header.listener != null) {
            header.listener.onContentHidden();
        }
    }
}
