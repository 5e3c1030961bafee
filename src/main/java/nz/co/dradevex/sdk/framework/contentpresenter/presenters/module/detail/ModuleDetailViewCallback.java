/*
 * Adapts ModuleListView calls to ModuleDetailFragment: each method forwards straight to the owning
 * fragment, with showModules mapped to setItems. It keeps a plain reference to the fragment.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.module.detail;

import java.util.List;

import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.module.list.ModuleListView;

/*packaged*/ class ModuleDetailViewCallback implements ModuleListView {

    final ModuleDetailFragment owner;

/*package*/ ModuleDetailViewCallback(ModuleDetailFragment owner) {
    this.owner = owner;
}

@Override
public void showLoading() {
    owner.showLoading();

}

@Override
public void hideLoading() {
    owner.hideLoading();

}

@Override
public void showModules(List<BaseModuleListItem> modules) {
    owner.setItems(modules);

}

@Override
public void showNoConnection() {
    owner.showNoConnection();

}
}
