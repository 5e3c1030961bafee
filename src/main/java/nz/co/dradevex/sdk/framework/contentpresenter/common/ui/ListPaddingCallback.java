/*
 * Resizes a page's footer spacer when its adapter reports a new content height, then calls
 * requestLayout. A height of 300 with padding 16 gives a 316 px spacer. Skipped once the view is
 * destroyed.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui;

import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.adapters.PageHeightListener;

class ListPaddingCallback implements PageHeightListener {

    final BaseContentPresenterFragment fragment;

    ListPaddingCallback(BaseContentPresenterFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onContentHeightChanged(int height) {
        if (fragment.footerSpacer != null) {
            int contentPadding = fragment.getContentPadding();
            fragment.footerSpacer.getLayoutParams().height = height + contentPadding;
            fragment.footerSpacer.requestLayout();
        }
    }
}
