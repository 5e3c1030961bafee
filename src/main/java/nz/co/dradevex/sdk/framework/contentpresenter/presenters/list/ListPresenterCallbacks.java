/*
 * Forwards the tour list view calls to the list fragment's loading, item and connection controls,
 * letting the tour list presenter drive a generic list screen.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.list;

import java.util.List;

import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.tour.list.TourListView;

class ListPresenterCallbacks implements TourListView {
    final ListPresenterFragment fragment;

    ListPresenterCallbacks(ListPresenterFragment fragment) {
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
    public void showModules(List<BaseModuleListItem> modules) {
        // Modules go straight into the fragment's list without any tagging or filtering.
        fragment.setItems(modules);
    }

    @Override
    public void showNoConnection() {
        fragment.showNoConnection();
    }
}
