/*
 * Handles the result of a story-entity list load for the presenter. On success it filters the
 * entities by the presenter's custom type, marks each kept item as a STORY module, hides the
 * loading state and hands the items to the view. On failure it hides the loading state and shows
 * the no-connection state.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.story.list;

import java.util.ArrayList;
import java.util.List;

import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.entity.callback.EntityListCallback;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;
import nz.co.dradevex.sdk.models.entity.Entity;

class EntityLoadCallback implements EntityListCallback {

    final StoryListPresenter presenter;

    EntityLoadCallback(StoryListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoaded(List<Entity> modules) {
        List<BaseModuleListItem> items = new ArrayList<>();
        // Keep only entities of the custom type, unless no filter is set.
        if (DateTimeUtils.isEmpty(presenter.customType) || "no_filter".equals(presenter.customType)) {
            items.addAll(modules);
        } else {
            // Each module is cast back to Entity to read its custom type. With customType "news",
            // only entities whose getCustomType equals "news" exactly, case-sensitive, are kept.
            for (BaseModuleListItem item : modules) {
                Entity entity = (Entity) item;
                if (presenter.customType.equals(entity.getCustomType())) {
                    items.add(item);
                }
            }
        }
        for (BaseModuleListItem baseModuleListItem : items) {
            baseModuleListItem.setModuleType(BaseModuleListItem.ModuleType.STORY);
        }
        // Loading is hidden before the modules are shown, including when filtering leaves an empty
        // list.
        presenter.proxy.hideLoading();
        presenter.proxy.showModules(items);
    }

    @Override
    public void onFailure() {
        presenter.proxy.hideLoading();
        presenter.proxy.showNoConnection();
    }
}
