/*
 * Loads the modules of one entity and turns them into list items for a ModuleListView. bind stores
 * the view proxy, reads the entity and tab URL from the fragment arguments and schedules a delayed
 * first load; load starts one at once. Each load shows loading and gives a ModuleListLoadCallback
 * to the EntityRequester, which leads to onModulesLoaded or to the failure display.
 * onModulesLoaded sets each item's module type and may append a tagging module before showing the
 * list.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.module.list;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import nz.co.dradevex.sdk.IntegerIds;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.color.api.ColorProvider;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentArgs;
import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.features.model.FeatureFlag;
import nz.co.dradevex.sdk.framework.features.model.TicketingDisplayMode;
import nz.co.dradevex.sdk.framework.proxy.ProxyHolder;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;
import nz.co.dradevex.sdk.models.entity.Entity;
import nz.co.dradevex.sdk.models.module.Module;

public class ModuleListPresenter extends ProxyHolder<ModuleListView> {

    private final EntityRequester moduleRepository;
    private final ColorProvider colors;
    private final FeatureProvider featureChecker;
    private final Context context;

    /**
     * Filled from the tab URL argument and passed to the repository as the uid.
     */
    private String entityUid;
    private Entity entity;

    public ModuleListPresenter(Context context,
                               ResourceProvider resources,
                               EntityRequester moduleRepository,
                               FeatureProvider featureChecker,
                               ColorProvider colors) {
        super(ModuleListView.class, resources);
        this.context = context;
        this.moduleRepository = moduleRepository;
        this.featureChecker = featureChecker;
        this.colors = colors;
    }

    public void bind(ModuleListView view, Bundle args) {
        setProxy(view);

        entity = FragmentArgs.getEntity(args);
        entityUid = FragmentArgs.getTabUrl(args);

        // With no entity, or a tab URL that DateTimeUtils.isEmpty rejects, bind returns after
        // setting the proxy, so no delayed load is scheduled.
        if (entity == null || DateTimeUtils.isEmpty(entityUid)) {
            return;
        }

        // First load runs after the configured delay
        Handler handler = new Handler();
        // A Handler built without arguments uses the calling thread's looper, so the refresh task
        // runs on that thread once the delay, read as milliseconds from the integer resource, has
        // passed.
        handler.postDelayed(new ModuleListRefreshTask(this),
                context.getResources().getInteger(IntegerIds.content_presenter_data_load_delay));
    }

/*package*/ void loadModules(boolean refreshItems) {
    proxy.showLoading();
    // The initial delayed run passes false. load passes true.
    moduleRepository.loadModules(entityUid, entity, refreshItems, new ModuleListLoadCallback(this));
}

public void load() {
    loadModules(true);
}

/*package*/ void onModulesLoaded(List<Module> modules) {
    List<BaseModuleListItem> listItems = new ArrayList<>();
    listItems.addAll(modules);

    // Every item so far came from modules, so the cast to Module holds; the tagging module is
    // added only after this loop.
    for (BaseModuleListItem module : listItems) {
        module.setModuleType(((Module) module).getType());
    }

    // A tagging module is appended only when the Tagging flag is on, the entity has at least one
    // tag and the tagging mode is not ShowInHeader. Example: two loaded modules with all three
    // conditions met give three items, the last of type TAGGING, with the entity as parent;
    // otherwise the two modules are shown alone.
    if (featureChecker.isFeatureEnabled(FeatureFlag.Tagging) && !entity
            .getTags().isEmpty() && featureChecker.getTagging() !=
            TicketingDisplayMode.ShowInHeader) {
        featureChecker.getTagging();
        Module taggingModule = new Module();
        taggingModule.setParent(entity);
        taggingModule.setModuleType(BaseModuleListItem.ModuleType.TAGGING);
        listItems.add(taggingModule);

        proxy.showModules(listItems);
    } else {
        proxy.showModules(listItems);
    }
}
}
