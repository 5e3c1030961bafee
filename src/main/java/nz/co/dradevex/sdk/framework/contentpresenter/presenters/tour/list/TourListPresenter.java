/*
 * Loads an entity list and turns it into either a list of tours or a list of tour stops.
 * initialize stores the view proxy and reads the entity id, the tours-list flag and the parent
 * entity from the arguments. If an id is present, it schedules a first cached load after a
 * resource-defined delay. load() reloads with refresh set to true. The callback shows the items or
 * a no-connection state, and hides the loading indicator in both cases.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.tour.list;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import nz.co.dradevex.sdk.IntegerIds;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentArgs;
import nz.co.dradevex.sdk.framework.entity.callback.EntityListCallback;
import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.proxy.ProxyHolder;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;
import nz.co.dradevex.sdk.models.entity.Entity;

public class TourListPresenter extends ProxyHolder<TourListView> {
    private final Context context;
    private final EntityRequester dataSource;
    private String entityId;
    /**
     * When true, only entities of group type "tour" are shown, as tour list modules. When false,
     * every entity is shown as a stop of the parent tour.
     */
    boolean tourMode;
    /**
     * The parent entity's name, copied onto each stop. It stays null when the arguments hold no
     * parent entity.
     */
    String parentTourName;

    public TourListPresenter(Context context, ResourceProvider resources, EntityRequester dataSource) {
        super(TourListView.class, resources);
        this.context = context;
        this.dataSource = dataSource;
    }

    public void initialize(TourListView view, Bundle arguments) {
        // The proxy must be set before any load, because loadTours and its callbacks report
        // through it.
        setProxy(view);
        entityId = FragmentArgs.getTabUrl(arguments);
        tourMode = FragmentArgs.isToursList(arguments);

        final Entity parentEntity = FragmentArgs.getEntity(arguments);
        if (parentEntity != null) {
            parentTourName = parentEntity.getName();
        }
        if (!DateTimeUtils.isEmpty(entityId)) {
            // A new Handler() posts to the looper of the thread calling initialize, so the delayed
            // load runs on that thread. No load is scheduled when the id is empty.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadTours(false);
                }
            }, context.getResources().getInteger(IntegerIds.content_presenter_data_load_delay));

        }
    }

    private void loadTours(boolean refresh) {
        proxy.showLoading();
        // The refresh flag is false for the delayed first load and true for load(). It is passed
        // straight to loadEntityListCached.
        dataSource.loadEntityListCached(entityId, refresh, new EntityListCallback() {
            @Override
            public void onLoaded(List<Entity> result) {
                List<BaseModuleListItem> items = new ArrayList<>();

                if (tourMode) {
                    for (Entity entity : result) {
                        // In tour mode, entities of any other group type are dropped. For example,
                        // from entities typed "tour", "story" and "tour", only the two tours
                        // remain.
                        if (entity.getGroupType().equals("tour")) {
                            items.add(entity);
                        }
                    }
                } else {
                    items.addAll(result);
                }

                for (BaseModuleListItem item : items) {
                    if (tourMode) {
                        // The module type is the enum constant's name in lower case, so TOUR_LIST
                        // becomes "tour_list" and TOUR_STORY becomes "tour_story".
                        item.setModuleType(BaseModuleListItem.ModuleType.TOUR_LIST.name().toLowerCase());
                    } else {
                        item.setModuleType(BaseModuleListItem.ModuleType.TOUR_STORY.name().toLowerCase());
                        ((Entity) item).setParentTourName(DateTimeUtils.nullToEmpty(parentTourName));
                        ((Entity) item).setIsTourStop(true);
                    }

                }


                // The loading indicator is hidden before the items are shown, matching the failure
                // path.
                proxy.hideLoading();
                proxy.showModules(items);
            }

            @Override
            public void onFailure() {
                proxy.hideLoading();
                proxy.showNoConnection();
            }
        });
    }

    public void load() {
        loadTours(true);
    }
}
