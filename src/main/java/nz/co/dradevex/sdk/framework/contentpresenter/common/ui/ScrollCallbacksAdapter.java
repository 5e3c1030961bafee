/*
 * Forwards each scroll change of a page's list to the host through notifyHostScroll. Only scrollY
 * is passed on, and touch down and up events get no handling.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

class ScrollCallbacksAdapter implements ObservableScrollViewCallbacks {

    final BaseContentPresenterFragment fragment;

    ScrollCallbacksAdapter(BaseContentPresenterFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        fragment.notifyHostScroll(scrollY);
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }
}
