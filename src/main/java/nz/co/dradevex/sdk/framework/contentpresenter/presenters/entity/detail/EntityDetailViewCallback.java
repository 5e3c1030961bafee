/*
 * Adapts StoryListView calls to EntityDetailFragment: each method forwards straight to the owning
 * fragment, with showModules mapped to setItems. It keeps a plain reference to the fragment.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.entity.detail;

import java.util.List;

import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.story.list.StoryListView;

/*packaged*/ class EntityDetailViewCallback implements StoryListView {

    final EntityDetailFragment owner;

/*package*/ EntityDetailViewCallback(EntityDetailFragment owner) {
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
