/*
 * Presenter for the explore map screen. It fills the map and the nearby list from cached points of
 * interest, filtered by the explore map configuration, and then positions the camera. bindView
 * must run first, because it sets the proxy and the entity that showPois and showEntityHeader
 * read. The panel callbacks share panelState, selectedMarker and lastPosition to decide when to
 * animate back. Entity selection arrives over the event bus only between onResume and onPause.
 */
package nz.co.dradevex.sdk.features.exploremap.presenter;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import java.util.ArrayList;
import java.util.List;

import nz.co.dradevex.sdk.features.exploremap.event.EntitySelectedEvent;
import nz.co.dradevex.sdk.features.exploremap.model.ExploreMapPoi;
import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.cache.db.api.CacheStore;
import nz.co.dradevex.sdk.framework.contentpresenter.common.tablist.TourStopVisibility;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers.HeaderArgs;
import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.eventbus.api.EventListener;
import nz.co.dradevex.sdk.framework.features.model.MapStoryItem;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.location.resolution.LocationResolver;
import nz.co.dradevex.sdk.framework.proxy.ProxyHolder;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.threading.api.Executor;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;
import nz.co.dradevex.sdk.ui.CommonUtils;
import nz.co.dradevex.sdk.models.entity.Entity;
import nz.co.dradevex.sdk.models.entity.EntityLinks;

import org.greenrobot.eventbus.Subscribe;

public class ExploreMapPresenter extends ProxyHolder<ExploreMapView> implements EventListener {
    /**
     * context and resources are package visible because ExploreMapEntityCallback reads them to
     * build its intent and error texts.
     */
    final Context context;
    final ResourceProvider resources;
    private final EntityRequester entityLoader;
    private final EventBusApi registry;
    private final Analytics analytics;
    private final LocationResolver locationProvider;
    private final CacheStore mapItems;
    /**
     * Taken from the feature provider once, in the constructor; filtering, zoom, start position,
     * distance limit and background all read it.
     */
    private final MapStoryItem mapConfig;
    private final Executor mainThreadPoster;
    /**
     * Non-null only after a restore from saved state or a setCameraPosition call; when it is set,
     * showPois reuses its target and zoom.
     */
    private CameraPosition cameraPosition;
    /**
     * Where the camera goes back to when the panel moves and no marker is selected.
     */
    private LatLng lastPosition;
    private PanelState panelState;
    /**
     * Marker clicked while the panel was not collapsed; the next collapse centres on it once and
     * then clears it.
     */
    private Marker selectedMarker;
    private Entity entity;

    public ExploreMapPresenter(
            Context context,
            ResourceProvider resources,
            EntityRequester entityLoader,
            EventBusApi registry,
            Analytics analytics,
            LocationResolver locationProvider,
            CacheStore mapItems,
            FeatureProvider featureProvider,
            Executor mainThreadPoster) {
        super(ExploreMapView.class, resources);
        this.context = context;
        this.resources = resources;
        this.entityLoader = entityLoader;
        this.registry = registry;
        this.analytics = analytics;
        this.locationProvider = locationProvider;
        this.mapItems = mapItems;
        this.mapConfig = featureProvider.getExploreMap();
        this.mainThreadPoster = mainThreadPoster;
    }

    public void bindView(ExploreMapView view, Bundle savedInstanceState, Bundle extras) {
        setProxy(view);
        // The "entity" extra is required. showPois and showEntityHeader dereference it, so
        // binding fails early without it.
        entity = extras.getParcelable("entity");
        if (entity == null) {
            throw new UnsupportedOperationException("Missing entity");
        }
        // A saved camera position makes showPois restore that view instead of computing a
        // starting position.
        if (savedInstanceState != null) {
            cameraPosition = savedInstanceState.getParcelable("Saved.Camera.Position");
        }
        // Starting as ANCHORED makes the first collapse animate the camera and the panel.
        panelState = PanelState.ANCHORED;
    }

    // Reloads the map markers, positions the camera and shows the entity background
    public void showPois() {
        proxy.clearMarkers();
        final int ALL = 1000;
        List<ExploreMapPoi> allPois = mapItems.getVisible(ALL);
        List<ExploreMapPoi> exploreMapPois = new ArrayList<>();
        List<ExploreMapPoi> nearbyPois = new ArrayList<>();
        // Each item is tested against both lists independently, so one point can appear on the
        // map, in the nearby list, in both or in neither.
        for (ExploreMapPoi oi : allPois) {
            //add valid pois to the list according to the show on map config setting
            if (!oi.isHideFromExploreMap() && mapConfig.getExploreMapTypes().contains(oi.getType())) {
                exploreMapPois.add(oi);
            }
            //and valid pois to the nearby list according to the show in nearby list config setting
            if (!oi.isHideFromNearbyList() && mapConfig.getNearbyTypes().contains(oi.getType())) {
                nearbyPois.add(oi);
            }
        }
        proxy.showMarkers(exploreMapPois, nearbyPois);
        // The saved position wins over the computed one, and either way it becomes lastPosition
        // for the panel animations.
        if (cameraPosition != null) {
            lastPosition = cameraPosition.target;
            proxy.moveCamera(lastPosition, cameraPosition.zoom);
        } else {
            lastPosition = getInitialPosition();
            proxy.moveCamera(lastPosition, mapConfig.getZoom());
        }

        if (mapConfig.isSelected()) {
            EntityLinks links = entity.getLinks();
            // With links, the link background image is used; without links, the parent background
            // is used. DateTimeUtils.isEmpty decides whether either one is shown.
            String bgImage = links == null ? entity.getParentBackground() : links.getImageBackground();
            if (!DateTimeUtils.isEmpty(bgImage)) {
                proxy.showBackgroundImage(bgImage);
            }
        }
    }

    // Uses the current location only when it is within the configured distance of the default position
    private LatLng getInitialPosition() {
        LatLng defaultPosition = mapConfig.getPosition();
        LatLng currentPosition = locationProvider.getLatLng();
        boolean currentPositionAvailable = currentPosition != null;
        if (currentPositionAvailable) {
            double distance = CommonUtils.distanceMeters(defaultPosition, currentPosition);
            // A distance equal to the maximum still counts as near. With a maximum of 5000 m, 3000
            // m or 5000 m keeps the current location, while 8000 m falls back to the default.
            if (!(distance > mapConfig.getMaxDistance())) {
                return currentPosition;
            }
        }
        return defaultPosition;
    }

    public void onPanelCollapsed(float yOffset) {
        // Animates only when the panel arrives from a state other than COLLAPSED or EXPANDED;
        // repeated collapses only update the state. The yOffset argument plus one is passed as the
        // zoom, so 14 gives 15.
        if (panelState != PanelState.COLLAPSED && panelState != PanelState.EXPANDED) {
            if (selectedMarker != null) {
                proxy.animateCamera(selectedMarker.getPosition(), yOffset + 1, 1000);
                selectedMarker = null;
            } else {
                proxy.animateCamera(lastPosition, yOffset + 1, 1000);
            }
            proxy.animatePanel(1000);
            proxy.hidePanel();
        }
        panelState = PanelState.COLLAPSED;
    }

    public void onPanelAnchored(float yOffset, boolean isMarkerAction) {
        // A marker-driven anchor snaps the panel with zero duration and leaves the camera alone.
        // Otherwise the camera animates only when the panel comes from a state other than ANCHORED
        // or EXPANDED, using yOffset minus one as the zoom.
        if (isMarkerAction) {
            proxy.animatePanel(0);
        } else if (panelState != PanelState.ANCHORED && panelState != PanelState.EXPANDED) {
            proxy.animateCamera(lastPosition, yOffset - 1, 1000);
            proxy.animatePanel(1000);
            proxy.hidePanel();
        }
        panelState = PanelState.ANCHORED;
    }

    public void onPanelExpanded() {
        panelState = PanelState.EXPANDED;
    }

    public boolean onMarkerClick(Marker marker, boolean hasTabs, float yOffset) {
        // When collapsed, a posted MarkerZoomRunnable zooms to the marker, with hasTabs as its
        // expand flag. Otherwise the marker is kept for the next collapse. selectMarker runs
        // immediately either way, and its answer is returned.
        if (panelState == PanelState.COLLAPSED) {
            mainThreadPoster.execute(new MarkerZoomRunnable(this, marker, hasTabs, yOffset));
        } else {
            selectedMarker = marker;
            mainThreadPoster.execute(new PrepareViewRunnable(this));
        }
        return proxy.selectMarker(marker);
    }

    @Subscribe
    public void onEvent(EntitySelectedEvent event) {
        // The callback hides this loading indicator on both success and failure.
        proxy.showLoading();
        entityLoader.loadEntity(event.getEntityId(), new ExploreMapEntityCallback(this));
    }

    public void onResume() {
        registerEventBus();
        analytics.trackScreen("ExploreMapScreen");
    }

    public void onPause() {
        unregisterEventBus();
    }

    public void registerEventBus() {
        registry.subscribe(this);
    }

    public void unregisterEventBus() {
        registry.unsubscribe(this);
    }

    public void showEntityHeader() {
        Bundle args = new Bundle();
        // Reads entity, so bindView must already have run.
        HeaderArgs.setTitle(args, entity.getName());
        HeaderArgs.setTabBarDisplayType(args, TourStopVisibility.Hidden);
        proxy.showHeader(args);
    }

    public void setCameraPosition(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    public void setLastPosition(LatLng lastPosition) {
        this.lastPosition = lastPosition;
        // Unlike setCameraPosition, this also makes the view refresh its map padding.
        proxy.refreshMapPadding();
    }
}
