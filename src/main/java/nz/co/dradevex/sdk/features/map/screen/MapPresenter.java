/*
 * Presents the map screen: showEvent hands the view to setProxy and records a "MapScreen"
 * analytics screen, and buildMapConfig turns the WayFinding feature flag into the map
 * configuration. openStory shows progress and asks the entity loader for the story, and
 * MapEntitySelectionListener handles the result. Between onStart and onStop the presenter is
 * subscribed to the event bus, and each NavigationEvent it receives is passed on to the view.
 */
package nz.co.dradevex.sdk.features.map.screen;

import android.content.Context;

import org.greenrobot.eventbus.Subscribe;

import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.eventbus.api.EventListener;
import nz.co.dradevex.sdk.framework.eventbus.events.NavigationEvent;
import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.proxy.ProxyHolder;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.features.model.FeatureFlag;
import nz.co.rallavo.maps.RallaVoMapConfig;

public class MapPresenter extends ProxyHolder<MapView> implements EventListener {

    /**
     * Package-visible, like strings, because MapEntitySelectionListener reads both to build its
     * intent and its error text.
     */
    final Context context;
    private final EventBusApi eventBus;
    private final Analytics analytics;
    final ResourceProvider strings;
    private final EntityRequester entityLoader;
    private final FeatureProvider featureFlags;

    public MapPresenter(Context context,
                        EventBusApi eventBus,
                        Analytics analytics,
                        ResourceProvider strings,
                        EntityRequester entityLoader,
                        FeatureProvider featureFlags) {
        super(MapView.class, strings);
        this.context = context;
        this.eventBus = eventBus;
        this.analytics = analytics;
        this.strings = strings;
        this.entityLoader = entityLoader;
        this.featureFlags = featureFlags;
    }

    public void showEvent(MapView mapView) {

        setProxy(mapView);

        // track the map screen
        analytics.trackScreen("MapScreen");
    }

    public RallaVoMapConfig buildMapConfig() {

        // Way-finding is on in the returned config exactly when the WayFinding flag is enabled,
        // and the flag is read again on every call.
        RallaVoMapConfig mapConfig = RallaVoMapConfig.create()
                .wayFindingEnabled(featureFlags.isFeatureEnabled(FeatureFlag.WayFinding));

        return mapConfig;
    }

    public void onStart() {
        register();
    }

    public void onStop() {
        unregister();
    }

    /**
     * Takes a story uid; MapEntitySelectionListener hides the progress again on both success and
     * failure.
     */
    public void openStory(String entityId) {

        proxy.showProgress();
        entityLoader.loadStory(entityId, new MapEntitySelectionListener(this));
    }

    public void register() {
        eventBus.subscribe(this);
    }

    public void unregister() {
        eventBus.unsubscribe(this);
    }

    /**
     * Delivered only while subscribed, that is after register and before unregister; the event
     * reaches the view unchanged.
     */
    @Subscribe
    public void onEvent(NavigationEvent event) {
        proxy.showEvent(event);
    }
}
