package nz.co.dradevex.sdk.framework.contentpresenter.common.ui;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class HostLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ContentPresenterHostFragment host;
    final ViewGroup container;

    HostLayoutListener(ContentPresenterHostFragment _host, ViewGroup _container) {
        host = _host;
        container = _container;
    }

    @Override
    public void onGlobalLayout() {
        // Layouts with zero width or height are ignored. The listener removes itself on the first
        // sized layout, so the header and tabs are built only once.
        if (container.getWidth() > 0 && container.getHeight() > 0) {
            container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            if (host.presenter != null) {
                host.presenter.buildHeaderAndTabs();
            }
        }
    }
}
