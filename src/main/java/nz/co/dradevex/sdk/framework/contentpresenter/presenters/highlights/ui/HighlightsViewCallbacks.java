/*
 * Adapts the fragment to the view interface the presenter talks to, forwarding each call to the
 * fragment's list, loading and connection controls, or to its activity.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.highlights.ui;

import android.content.Intent;

import java.util.List;

import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.highlights.presenter.HighlightsView;

class HighlightsViewCallbacks implements HighlightsView {
    final HighlightsFragment fragment;

    HighlightsViewCallbacks(HighlightsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void openActivity(Intent intent) {
        // Uses the hosting activity, so the call must happen only while the fragment is attached;
        // a detached fragment has no activity to start from.
        fragment.getActivity().startActivity(intent);
    }

    @Override
    public void showLoading() {
        fragment.showLoading();
    }

    @Override
    public void hideLoading() {
        fragment.hideLoading();
    }

    @Override
    public void showModules(List<BaseModuleListItem> modules) {
        fragment.setItems(modules);
    }

    @Override
    public void showNoConnection() {
        fragment.showNoConnection();
    }
}
