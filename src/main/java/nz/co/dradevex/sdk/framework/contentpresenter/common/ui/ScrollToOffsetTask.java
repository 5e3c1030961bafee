/*
 * Runs after a page's list is laid out and scrolls it to the restored scroll modulo the header
 * offset.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui;

class ScrollToOffsetTask implements Runnable {

    final BaseContentPresenterFragment fragment;
    final int offset;

    ScrollToOffsetTask(BaseContentPresenterFragment _fragment, int _offset) {
        fragment = _fragment;
        offset = _offset;
    }

    @Override
    public void run() {
        // Skipped while headerOffset is 0, since the modulus would divide by zero. Offset 900 with
        // headerOffset 400 places position 0 at 100 px from the top.
        if (fragment.headerOffset != 0) {
            int scrollTo = offset % fragment.headerOffset;
            fragment.listView.smoothScrollToPositionFromTop(0, scrollTo);
        }
    }
}
