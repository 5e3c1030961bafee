/*
 * Holds the state of a custom menu and serves it through CustomGroupSource. loadMenu swaps in a
 * fresh PageState and sends one request. PageLoadCallback, which shares this package, later writes
 * the parsed destinations, parent entity, current entity and current group straight into the
 * package-private fields. Selection indexes live on the PageState back stack, so each load resets
 * them to a single 0. loadMenu does not clear currentEntity and currentGroup, so they keep their
 * old values until a response sets them.
 */
package nz.co.dradevex.sdk.framework.menu.impl;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nz.co.dradevex.sdk.framework.customgroup.CustomGroup;
import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.features.providers.CustomMenuFeature;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.map.building.MapBuildingController;
import nz.co.dradevex.sdk.framework.customgroup.source.CustomGroupListener;
import nz.co.dradevex.sdk.framework.customgroup.source.CustomGroupSource;
import nz.co.dradevex.sdk.framework.menu.model.Destination;
import nz.co.dradevex.sdk.framework.network.client.api.AuthSession;
import nz.co.dradevex.sdk.framework.network.request.HttpRequest;
import nz.co.dradevex.sdk.models.entity.Entity;

public class PageHistory implements CustomGroupSource {

    private final AuthSession apiClient;
    PageState pageState;
    Entity currentEntity;
    Entity parentEntity;
    CustomGroup currentGroup;
    final FeatureProvider features;
    final MapBuildingController buildingController;
    final Logger logger;
    final EntityRequester entityRequester;

    public PageHistory(AuthSession apiClient, FeatureProvider features, MapBuildingController buildingController, Logger logger, EntityRequester entityRequester) {
        this.apiClient = apiClient;
        this.features = features;
        pageState = new PageState();
        this.buildingController = buildingController;
        this.logger = logger;
        this.entityRequester = entityRequester;
    }

    @Override
    public List<Destination> getItems() {
        // Returns the live list, not a copy. loadMenu replaces it with a new list rather than
        // clearing this one.
        return pageState.pages;
    }

    @Override
    public int pushSelection(int index) {
        // Stack.push returns its argument, so this returns index itself. For example,
        // pushSelection(3) gives 3, and getSelectedIndex then gives 3 until that entry is popped.
        return pageState.backStack.push(index);
    }

    @Override
    public int getSelectedIndex() {
        // Gives -1 only after every index has been popped, because a fresh PageState starts with 0
        // on top.
        return !pageState.backStack.empty() ? pageState.backStack.peek() : -1;
    }

    @Override
    public int popSelection() {
        // Stack.pop throws EmptyStackException on an empty stack. After a load, the first pop
        // returns the initial 0, and a second one throws unless more indexes were pushed in
        // between.
        return pageState.backStack.pop();
    }

    @Override
    public Entity getEntity() {
        return currentEntity;
    }

    @Override
    public CustomGroup getCustomGroup() {
        return currentGroup;
    }

    @Override
    public void loadMenu(CustomGroupListener listener) {

        // Starts over with an empty page list and requests the custom menu.
        pageState = new PageState();
        CustomMenuFeature customMenu = features.getCustomMenu();

        // The three ids appended here are the same values PageLoadCallback uses as keys to read
        // the sections of the response.
        String url = apiClient.appendIds(
                apiClient.getBaseUrl(),
                customMenu.getStoryUrl(),
                customMenu.getOrganizationUrl(),
                customMenu.getBuildingUrl()
        );

        // PageLoadCallback reads pageHistory.pageState when onSuccess runs, not when this request
        // is sent. If loadMenu runs again first, the parsed pages therefore go into the newer
        // state.
        apiClient.execute(
                HttpRequest.builder().setUrl(url),
                new PageLoadCallback(this, customMenu, listener)
        );
    }

    /**
     * Drops every entry whose value is null and keeps the rest in the map's own order, so {a=D1,
     * b=null, c=D2} becomes {a=D1, c=D2}. The iterator's remove is used because removing through
     * the map inside this loop would throw ConcurrentModificationException.
     */
    void removeNullEntries(Map<String, Destination> map) {

        for (Iterator<Map.Entry<String, Destination>> it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Destination> entry = it.next();
            if (entry.getValue() == null) {
                it.remove();
            }
        }
    }
}
