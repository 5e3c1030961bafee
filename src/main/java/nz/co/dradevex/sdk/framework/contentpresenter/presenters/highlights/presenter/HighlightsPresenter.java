/*
 * Drives a highlights list screen. attach reads the entity and custom group from the arguments,
 * derives the filter, logs a screen view and schedules a delayed first load. Each load asks the
 * entity requester for the list under the entity's embedded parent with that filter, and the
 * callback passes the results to showItems, which tags each entity with the highlight module type
 * and this presenter's key. Click events posted on the event bus carry that key as their name, so
 * onEvent opens the entity screen only for items this presenter produced. The loading flag, shared
 * with the callback, keeps loads from overlapping.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.highlights.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import nz.co.dradevex.sdk.IntegerIds;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentType;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.framework.customgroup.CustomGroup;
import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.eventbus.api.EventListener;
import nz.co.dradevex.sdk.framework.proxy.ProxyHolder;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.models.entity.Entity;

import org.greenrobot.eventbus.Subscribe;

public class HighlightsPresenter extends ProxyHolder<HighlightsView>
        implements EventListener {

    private final Context context;
    private final EntityRequester dataLoader;
    private final EventBusApi eventBus;
    private final Analytics analytics;

    private String filter;
    private Entity entity;
    /**
     * Package-visible so the load callback can clear it when a fetch ends; it is true from load
     * until the callback runs.
     */
    boolean loading;

    public HighlightsPresenter(Context context, ResourceProvider resourceProvider, EntityRequester dataLoader, EventBusApi eventBus, Analytics analytics) {
        super(HighlightsView.class, resourceProvider);
        this.context = context;
        this.dataLoader = dataLoader;
        this.eventBus = eventBus;
        this.analytics = analytics;
    }

    /**
     * Must run before any load, since load reads the filter and entity set here. It throws when
     * the entity, its embedded parent, the custom group or the group's first filter value is
     * missing.
     */
    public void attach(HighlightsView proxy, Bundle args) {
        setProxy(proxy);
        entity = args.getParcelable("entity");
        final CustomGroup customGroup = args.getParcelable("custom_group");

        if (entity == null || entity.getEmbededParent() == null || customGroup == null) {
            throw new UnsupportedOperationException("Missing entity or custom group bundle data for tiled group feature");
        }

        filter = customGroup.getFirstFilterValue();

        if (filter == null) {
            throw new UnsupportedOperationException("Missing custom filter data for tiled group feature");
        }

        analytics.trackScreen("HighlightsList_" + filter);

        // the first load runs after the configured delay
        new Handler().postDelayed(new HighlightsReloadTask(this), context.getResources().getInteger(IntegerIds.content_presenter_data_load_delay));
    }

    /**
     * Loads with the sync flag set; the fragment calls this when its list is ready, and the call
     * is dropped if the delayed load is still running.
     */
    public void loadSync() {
        load(true);
    }

    public void start() {
        subscribe();
    }

    public void stop() {
        unsubscribe();
    }

    @Subscribe
    public void onEvent(HighlightSelectedEvent event) {
        // The event name is the owner id set in showItems, so events from items built by other
        // presenters are ignored.
        if (getKey().equals(event.getName())) {
            switch (event.getAction()) {
                case ActionButtonOrTileSelected:
                    final Intent intent = new Intent(context, ContentPresenterActivity.class);
                    intent.putExtra("entity", event.getEntity());
                    intent.putExtra("fragment_type", FragmentType.Entity);
                    intent.putExtra("header_reveal_effect", true);
                    proxy.openActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

    public void subscribe() {
        eventBus.subscribe(this);
    }

    public void unsubscribe() {
        eventBus.unsubscribe(this);
    }

    /**
     * A call made while loading is dropped, not queued, so the delayed first load and loadSync
     * never both fetch at once.
     */
    void load(boolean sync) {
        if (loading) {
            return;
        }

        loading = true;
        proxy.showLoading();

        dataLoader.loadEntityListFor(filter, entity.getEmbededParent(), sync, new HighlightsLoadCallback(this));
    }

    /**
     * Mutates each entity in place, since Entity is itself the list item. The owner id set here is
     * what onEvent later matches against the event name.
     */
    void showItems(List<Entity> entities) {
        List<BaseModuleListItem> adapterList = new ArrayList<>();
        for (Entity entity : entities) {
            entity.setModuleType(BaseModuleListItem.ModuleType.HIGHLIGHT);
            entity.setOwnerId(getKey());
            adapterList.add(entity);
        }

        proxy.showModules(adapterList);
    }
}
