/*
 * Adapts the fragment to the TagListView interface. Each presenter call is forwarded to the
 * matching fragment method, so the presenter never touches the fragment directly.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.tag.ui;

import android.content.Intent;

import java.util.List;

import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.tag.list.TagListView;

class TagListFragmentView implements TagListView {
    final TagListFragment fragment;

    TagListFragmentView(final TagListFragment fragment) {
        this.fragment = fragment;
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
    public void showModules(List<BaseModuleListItem> items) {
        // Replaces the fragment's list contents with the items the presenter built.
        fragment.setItems(items);
    }

    @Override
    public void showNoConnection() {
        // A load error shows the no-connection row in place of the list.
        fragment.showNoConnection();
    }

    @Override
    public void openIntent(Intent intent) {
        // Launches through the fragment, so the activity starts from the fragment's host.
        fragment.startActivity(intent);
    }
}
