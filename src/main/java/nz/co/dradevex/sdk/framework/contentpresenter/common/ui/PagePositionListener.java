/*
 * Reports page selection to the host's presenter. When a page change settles, it snaps the tab
 * indicator and sets swipe refresh from the shared scroll.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui;

import android.support.v4.view.ViewPager;

class PagePositionListener implements ViewPager.OnPageChangeListener {

    final ContentPresenterHostFragment host;

    PagePositionListener(ContentPresenterHostFragment _host) {
        host = _host;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (host.presenter != null) {
            host.presenter.setCurrentPosition(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 is ViewPager.SCROLL_STATE_IDLE. Refresh is enabled only when the shared scroll
        // is 0 or less and canRefresh is set.
        switch (state) {
            case 0:
                if (host.tabBar != null) {
                    host.tabBar.setScrollPosition(host.viewPager.getCurrentItem(), 0f, true);
                }
                if (host.scrollY <= 0 && host.canRefresh) {
                    host.swipeRefresh.setEnabled(true);
                } else {
                    host.swipeRefresh.setEnabled(false);
                }
                break;
        }
    }
}
