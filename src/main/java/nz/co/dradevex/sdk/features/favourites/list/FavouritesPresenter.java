/*
 * Drives the favourites list screen by loading favourites from a FavouriteRepository and pushing
 * loading state, a plural subtitle and list modules to the view proxy. attachView sets a flag so
 * that the next start waits a resource-configured delay before loading, while later starts reload
 * at once. Between start and onStop, the presenter is subscribed to the event bus, and each
 * removal event deletes the favourite, shifts the adapter and refreshes the subtitle count.
 * Repository callbacks feed either the favourite entities, retagged as FAVOURITE modules, or a
 * single NO_FAVOURITES placeholder module.
 */
package nz.co.dradevex.sdk.features.favourites.list;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import nz.co.dradevex.sdk.R;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.features.favourites.list.event.FavouriteRemovedEvent;
import nz.co.dradevex.sdk.framework.entity.callback.EntityListCallback;
import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.eventbus.api.EventListener;
import nz.co.dradevex.sdk.framework.favourite.manager.api.FavouriteRepository;
import nz.co.dradevex.sdk.framework.proxy.ProxyHolder;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.models.entity.Entity;
import nz.co.dradevex.sdk.models.module.Module;

import org.greenrobot.eventbus.Subscribe;

/**
 * Handles FavouriteRemovedEvent only between registerEvents and unregisterEvents, which
 * start and onStop call.
 */
public class FavouritesPresenter extends ProxyHolder<FavouritesView> implements EventListener {
    private final Context context;
    private final FavouriteRepository favouritesStore;
    private final ResourceProvider stringProvider;
    private final EventBusApi eventRegistry;
    /**
     * Set by attachView and cleared at the end of start, so it only decides whether the very first
     * start after attaching a view is delayed.
     */
    private boolean pendingReload;

    public FavouritesPresenter(Context context, final ResourceProvider stringProvider,
                               final FavouriteRepository favouritesStore,
                               EventBusApi eventRegistry) {
        super(FavouritesView.class, stringProvider);
        this.context = context;
        this.favouritesStore = favouritesStore;
        this.stringProvider = stringProvider;
        this.eventRegistry = eventRegistry;
    }

    public void attachView(FavouritesView view) {
        setProxy(view);
        // The first load after attaching a view is delayed
        pendingReload = true;
    }

    public void start() {
        // Subscribes before any load, so removal events posted while the first load is still
        // pending are already handled.
        registerEvents();
        if (pendingReload) {
            // A no-argument Handler posts to the looper of the calling thread, so the delayed
            // reload runs on the thread that called start.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Shows loading and forces the repository to clear before fetching, because
                    // this is the first load for a newly attached view.
                    reload(true, true);
                }
            }, context.getResources().getInteger(R.integer.content_presenter_data_load_delay));
        } else {
            // Shows loading but lets the repository keep what it has, for example when the screen
            // resumes after a pause.
            reload(true, false);
        }
        // Cleared after scheduling, so only the first start after attachView is delayed.
        pendingReload = false;
    }

    public void onStop() {
        unregisterEvents();
    }

    public void refresh() {
        reload(false, true);
    }

    public void registerEvents() {
        eventRegistry.subscribe(this);
    }

    public void unregisterEvents() {
        eventRegistry.unsubscribe(this);
    }

    @Subscribe
    public void onEvent(FavouriteRemovedEvent event) {
        // Only FavouriteRemoved is handled, and any other event type falls through and is ignored.
        switch (event.getType()) {
            case FavouriteRemoved:
                Bundle extras = event.getExtras();
                String uid = extras.getString("entity_uid");
                // Bundle.getInt returns 0 when the key is absent, so a missing position acts as
                // position 0.
                int position = extras.getInt("position");

                if (uid == null) {
                    throw new IllegalArgumentException("Must provide uid of favourite to be remove");
                }

                favouritesStore.removeFavourite(uid);
                // Passes the removed row's position through, which the fragment's view turns into
                // an adapter offset.
                proxy.showSubtitleForCount(position);

                // Checks the count right after the removal, so removing the last favourite swaps
                // in the empty placeholder before the refresh below completes.
                if (favouritesStore.getCount() == 0) {
                    showEmptyState();
                }

                // Refreshes without a forced clear only to recount, for example 3 favourites minus
                // 1 gives a subtitle for 2, and a failure leaves the subtitle unchanged.
                favouritesStore.refresh(false, new EntityListCallback() {
                    @Override
                    public void onLoaded(List<Entity> entities) {
                        proxy.showSubtitle(formatSubtitle(entities.size()));
                    }

                    @Override
                    public void onFailure() {

                    }
                });
                break;
        }
    }

    /**
     * Shows a one-item list whose only module is tagged NO_FAVOURITES, together with a subtitle
     * built for a count of zero.
     */
    public void showEmptyState() {
        List<BaseModuleListItem> items = new ArrayList<>();
        Module module = new Module();
        module.setModuleType(BaseModuleListItem.ModuleType.NO_FAVOURITES);
        items.add(module);

        proxy.showSubtitle(formatSubtitle(0));
        proxy.showModules(items);
    }

    private String formatSubtitle(int favouriteSize) {
        // Picks the plural form of the favourites subtitle for the given count through the
        // resource provider.
        return stringProvider.getPlural(R.plurals.favourites_sub_title, favouriteSize);
    }

    /**
     * immediate controls whether proxy.showLoading runs first, and forceClear is passed to the
     * repository. For example, refresh uses (false, true) and a later resume uses (true, false).
     */
    final void reload(boolean immediate, final boolean forceClear) {
        if (immediate) {
            proxy.showLoading();
        }

        // Every result path hides loading first, and a failure is always reported to the view as
        // no connection.
        favouritesStore.refresh(forceClear, new EntityListCallback() {
            @Override
            public void onLoaded(List<Entity> entities) {
                proxy.hideLoading();

                if (entities.isEmpty()) {
                    showEmptyState();
                } else {
                    // The entities are retagged in place and then copied into a new list that is
                    // typed as list items, so the repository's list is not handed to the view
                    // directly.
                    List<BaseModuleListItem> modules = new ArrayList<>();
                    for (BaseModuleListItem entity : entities) {
                        entity.setModuleType(BaseModuleListItem.ModuleType.FAVOURITE);
                    }
                    modules.addAll(entities);

                    proxy.showSubtitle(formatSubtitle(entities.size()));
                    proxy.showModules(modules);
                }
            }

            @Override
            public void onFailure() {
                proxy.hideLoading();
                proxy.showNoConnection();
            }
        });
    }
}
