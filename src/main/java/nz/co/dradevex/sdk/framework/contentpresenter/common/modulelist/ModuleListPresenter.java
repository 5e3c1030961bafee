/*
 * Drives a module list view for one tab. attach stores the view as the proxy and reads the tab
 * index from the fragment arguments. Between onStart and onStop the presenter is registered on the
 * event bus, and a CountEvent whose count equals that index makes the view reload.
 * showNoConnection replaces the list with one module typed as no connection. attach must run
 * before any event arrives or showNoConnection is called, since both go through the proxy.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.eventbus.api.EventListener;
import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.eventbus.events.CountEvent;
import nz.co.dradevex.sdk.framework.proxy.ProxyHolder;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.models.module.Module;

import org.greenrobot.eventbus.Subscribe;

public class ModuleListPresenter extends ProxyHolder<ModuleListView> implements EventListener {
    private final EventBusApi eventBus;
    private int tabIndex;

    public ModuleListPresenter(ResourceProvider resourceProvider, EventBusApi eventBus) {
        super(ModuleListView.class, resourceProvider);
        this.eventBus = eventBus;
    }

    public void attach(ModuleListView view, Bundle arguments) {
        setProxy(view);
        this.tabIndex = FragmentArgs.getTabIndex(arguments);
    }

    public void showNoConnection() {
        // Shows a single "no connection" item in place of the modules
        Module noConnectionModule = new Module();
        // The type string is the lowercase enum name, no_connection.
        noConnectionModule.setModuleType(BaseModuleListItem.ModuleType.NO_CONNECTION.name().toLowerCase());

        List<BaseModuleListItem> modules = new ArrayList<>();
        modules.add(noConnectionModule);
        proxy.showModules(modules);
    }

    @Subscribe
    public void onEvent(CountEvent tabIndex) {
        // The event's count is treated as a tab index; for example, count 2 reloads only the
        // presenter that was attached with tab index 2.
        if (tabIndex.getCount() == this.tabIndex) {
            proxy.reload();
        }
    }

    public void onStart() {
        register();
    }

    public void onStop() {
        unregister();
    }

    public void register() {
        eventBus.subscribe(this);
    }

    public void unregister() {
        eventBus.unsubscribe(this);
    }
}
