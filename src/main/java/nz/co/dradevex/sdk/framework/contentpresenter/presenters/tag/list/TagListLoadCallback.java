/*
 * Receives the entities found by a tag search started in TagListPresenter.fetchTags. Both outcomes
 * hide loading first; success wraps each entity in a TaggedEntityItem carrying the presenter's tag
 * and click listener, marked TAGGING_LIST, and shows them, while failure shows the no-connection
 * state.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.tag.list;

import java.util.ArrayList;
import java.util.List;

import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.tag.model.TaggedEntityItem;
import nz.co.dradevex.sdk.framework.entity.callback.EntityListCallback;
import nz.co.dradevex.sdk.models.entity.Entity;

/*packaged*/ class TagListLoadCallback implements EntityListCallback {

    final TagListPresenter owner;

/*packaged*/ TagListLoadCallback(TagListPresenter owner) {
    this.owner = owner;
}

@Override
public void onLoaded(List<Entity> entities) {
    owner.proxy.hideLoading();

    List<BaseModuleListItem> listItems = new ArrayList<>();
    // The result order is kept, and an empty result shows an empty list rather than the
    // no-connection state.
    for (Entity entity : entities) {
        listItems.add(new TaggedEntityItem(entity, owner.tag, owner.listener).setModuleType
                (BaseModuleListItem.ModuleType.TAGGING_LIST));
    }

    owner.proxy.showModules(listItems);
}

@Override
public void onFailure() {
    owner.proxy.hideLoading();

    owner.proxy.showNoConnection();

}
}
