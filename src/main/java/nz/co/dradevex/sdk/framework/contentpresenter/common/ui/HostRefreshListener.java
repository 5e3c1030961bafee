/*
 * Turns a swipe-to-refresh gesture on the host into presenter.postTourStopEvent. The gesture is
 * ignored once the presenter has been released.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui;

import android.support.v4.widget.SwipeRefreshLayout;

class HostRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final ContentPresenterHostFragment host;

    HostRefreshListener(ContentPresenterHostFragment _host) {
        host = _host;
    }

    @Override
    public void onRefresh() {
        if (host.presenter != null) {
            host.presenter.postTourStopEvent();
        }
    }
}
