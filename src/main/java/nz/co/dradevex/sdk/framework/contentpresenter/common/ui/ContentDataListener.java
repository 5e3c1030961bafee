/*
 * Forwards the ModuleListPresenter's view callbacks to a BaseContentPresenterFragment. New modules
 * go to setItems, which drops them once the view is gone, and reload calls the onListReady hook.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui;

import java.util.List;

import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.ModuleListView;

class ContentDataListener implements ModuleListView {

    final BaseContentPresenterFragment fragment;

    ContentDataListener(BaseContentPresenterFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public void showModules(List<BaseModuleListItem> modules) {
        fragment.setItems(modules);
    }

    @Override
    public void reload() {
        fragment.onListReady();
    }
}
