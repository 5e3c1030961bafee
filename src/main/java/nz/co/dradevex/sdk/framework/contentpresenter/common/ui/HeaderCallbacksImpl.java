/*
 * Handles header view events for a ContentPresenterHostFragment. Layout completion reapplies the
 * scroll and page offsets, readiness resumes the postponed enter transition, the reveal and hide
 * events go to the presenter, and onScroll fades the pager in.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui;

import android.animation.ObjectAnimator;
import android.view.View;

import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers.HeaderListener;
import nz.co.dradevex.sdk.ui.ViewUtils;

class HeaderCallbacksImpl implements HeaderListener {

    final ContentPresenterHostFragment host;

    HeaderCallbacksImpl(ContentPresenterHostFragment _host) {
        host = _host;
    }

    @Override
    public void onLayoutComplete() {
        // Reapplies the stored scroll to the laid-out header, then sets every page's spacer to the
        // full header height.
        host.setScrollOffset(host.scrollY);
        host.updatePagesScroll(host.getHeaderHeight());
    }

    @Override
    public void onContentReady() {
        if (host.getActivity() != null) {
            host.getActivity().supportStartPostponedEnterTransition();
        }
    }

    @Override
    public void onContentRevealed() {
        if (host.presenter != null) {
            host.presenter.openFullScreenImage();
        }
    }

    @Override
    public void onContentHidden() {
        if (host.presenter != null) {
            host.presenter.toggleFavourite();
        }
    }

    @Override
    public void onScroll(int duration) {
        // Shows the pager and animates its alpha from 0 to 1 over duration milliseconds.
        host.viewPager.setVisibility(View.VISIBLE);
        ViewUtils.resetPagerIfNotEmpty(host.viewPager);

        // Fade in the viewPager
        ObjectAnimator.ofFloat(host.viewPager, "alpha", 0f, 1f).setDuration(duration).start();
    }
}
