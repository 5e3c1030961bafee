/*
 * Attaches a page's scroll callbacks to its list when the delay set in initViews expires. It skips
 * this if the view was destroyed in the meantime.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui;

class RegisterScrollListenerTask implements Runnable {

    final BaseContentPresenterFragment fragment;

    RegisterScrollListenerTask(BaseContentPresenterFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public void run() {
        if (fragment.listView != null && fragment.scrollCallbacks != null) {
            fragment.listView.setScrollViewCallbacks(fragment.scrollCallbacks);
        }
    }
}
