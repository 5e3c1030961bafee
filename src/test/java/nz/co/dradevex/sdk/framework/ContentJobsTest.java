/*
 * Exercises the content services taken from the component that SdkApplication holds, against the
 * server StandInServer starts once for the class. The fields build one CacheStore from
 * DatabaseModule and one EntityRequester from WiringModule using the component's HTTP client,
 * executor, location resolver, feature provider and logger; the favourites test reuses both, so
 * entities and favourites share a store. Each test hands a Result to an asynchronous call and
 * blocks in Result.await, which keeps idling the main looper so callbacks posted there can run. It
 * then compares the names, types, uids or coordinates that arrived with what the server serves.
 */
package nz.co.dradevex.sdk.framework;

import static nz.co.dradevex.sdk.features.Screens.gpsFix;
import static nz.co.dradevex.sdk.features.Screens.gpsOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nz.co.dradevex.sdk.activities.BaseActivity;
import nz.co.dradevex.sdk.framework.cache.db.api.CacheStore;
import nz.co.dradevex.sdk.framework.cache.di.DatabaseModule;
import nz.co.dradevex.sdk.framework.component.AppComponent;
import nz.co.dradevex.sdk.framework.customgroup.source.CustomGroupListener;
import nz.co.dradevex.sdk.framework.customgroup.source.CustomGroupSource;
import nz.co.dradevex.sdk.framework.entity.callback.EntityCallback;
import nz.co.dradevex.sdk.framework.entity.callback.EntityListCallback;
import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.eventbus.api.EventListener;
import nz.co.dradevex.sdk.framework.favourite.manager.api.FavouriteRepository;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.location.events.LocationChangedEvent;
import nz.co.dradevex.sdk.framework.map.building.BuildingMapListener;
import nz.co.dradevex.sdk.framework.menu.model.Destination;
import nz.co.dradevex.sdk.framework.menu.model.DestinationType;
import nz.co.dradevex.sdk.framework.presenter.di.PresenterModule;
import nz.co.dradevex.sdk.framework.wiring.di.WiringModule;
import nz.co.dradevex.sdk.models.entity.Entity;
import nz.co.rallavo.maps.building.RallaVoBuilding;

import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/**
 * The content services as the app's component wires them, against the stand-in API server: entities, the menu
 * batch, favourites, and a location fix reaching the event bus.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {

    /**
     * Field initializers run top to bottom, so this must stay first: the store and the requester
     * below both read from it.
     */
    private final AppComponent component = SdkApplication.getComponent();
    /**
     * The same store instance goes into the requester here and into the favourites repository
     * later, so both work on one cache.
     */
    private final CacheStore store = new DatabaseModule().provideStore(component.getContext());
    /** The EntityRequester as FrameworkComponent builds it (WiringModule with the component's own parts). */
    private final EntityRequester entities = new WiringModule().provideCoordinator(component.getHttpClient(),
            component.getExecutor(), component.getLocationResolver(), store, component.getFeatureProvider(),
            component.getLogger());

    /**
     * Runs once before any test, so every request these services send has a server to reach.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.ensureStarted();
    }

    /** Takes whatever a callback hands over; "failed" on failure, "cancelled" on cancel. */
    public static class Result implements EntityCallback, EntityListCallback, CustomGroupListener, BuildingMapListener, EventListener {
        /**
         * Null means no answer yet; await loops on exactly that, so every callback must set a
         * non-null value.
         */
        Object value;

        /**
         * One object implements every callback interface, so a single Result serves each call in a
         * test; calls without a payload record a marker string instead.
         */
        @Override public void onLoaded(Entity entity) { value = entity; }
        @Override public void onLoaded(List<Entity> list) { value = list; }
        @Override public void onBuildingSelected(RallaVoBuilding building) { value = building; }
        @Override public void onSuccess() { value = "success"; }
        @Override public void onFailure() { value = "failed"; }
        @Override public void onCancel() { value = "cancelled"; }
        @Override public void onReady() { value = "ready"; }
        /**
         * Picked up by the event bus through the annotation once the test subscribes this Result,
         * so a posted LocationChangedEvent lands in value like any callback.
         */
        @Subscribe public void onEvent(LocationChangedEvent event) { value = event; }

        @SuppressWarnings("unchecked")
        <T> T await() throws InterruptedException {
            for (int i = 0; i < 500 && value == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Clearing value lets the same Result be reused for the next call; without it the next
            // await would return the previous answer at once.
            Object out = value;
            value = null;
            // Unchecked cast: a caller asking for the wrong type gets a ClassCastException where
            // it assigns the result.
            return (T) out;
        }
    }

    /**
     * Keeps list order, so the assertions check the order the services return as well as the
     * names.
     */
    private static List<String> names(List<Entity> list) {
        List<String> names = new ArrayList<>();
        for (Entity entity : list) {
            names.add(entity.getName());
        }
        return names;
    }

    @Test
    public void entitiesLoadByIdsByTagAndByUrl() throws Exception {
        Result result = new Result();
        // Ids go in as wheel then aquarium and the names must come back in that same order.
        entities.loadEntityListByIds(Arrays.asList("st-wheel", "st-aquarium"), result);
        assertEquals(Arrays.asList("The Great Wheel", "Seattle Aquarium"), names(result.<List<Entity>>await()));

        entities.searchByTag("art", result);
        assertEquals(Arrays.asList("International Fountain", "Olympic Sculpture Park", "Seattle Center"),
                names(result.<List<Entity>>await()));

        // loadEntity also takes a full URL, built here from the HTTP client's base URL plus the
        // entity path.
        entities.loadEntity(component.getHttpClient().getBaseUrl() + "entity/story/st-aquarium", result);
        Entity aquarium = result.await();
        assertEquals("st-aquarium", aquarium.getUid());
        assertEquals("Sea otters and tide pools.", aquarium.getDescription());
        assertEquals(5, aquarium.getModuleCount());
    }

    @Test
    public void menuBatchLoadsPagesInOrderTheParentAndTheBuilding() throws Exception {
        Result result = new Result();
        CustomGroupSource menu = component.getCustomGroupSource();
        // loadMenu answers through onSuccess, recorded as "success"; getItems and getEntity are
        // read only after that.
        menu.loadMenu(result);
        assertEquals("success", result.await());

        List<String> names = new ArrayList<>();
        List<DestinationType> types = new ArrayList<>();
        // Names and types are collected side by side, so the two expected lists below line up
        // position for position over the eight pages.
        for (Destination page : menu.getItems()) {
            names.add(page.getName());
            types.add(page.getType());
        }
        assertEquals(Arrays.asList("See it all", "Guided tours", "Tickets", "Deals", "Maps", "Panorama", "Photos", "Likes"), names);
        assertEquals(Arrays.asList(DestinationType.TileHomepage, DestinationType.CustomGroupType, DestinationType.Url,
                DestinationType.Entity, DestinationType.Building, DestinationType.Panorama, DestinationType.Url,
                DestinationType.Entity), types);
        assertEquals("see-it-all", menu.getEntity().getUid());
        assertEquals("Seattle Waterfront", menu.getEntity().getEmbededParent().getName());

        // The building arrives through onBuildingSelected, so await returns a RallaVoBuilding
        // here.
        component.getMapBuildingController().loadBuilding(result);
        assertEquals("bld-aquarium", result.<RallaVoBuilding>await().getUid());
    }

    @Test
    public void favouritesAddListAndRemove() throws Exception {
        // Built from the same store and requester as the fields, so refresh below loads the
        // favourite entities through that requester.
        FavouriteRepository favourites = new PresenterModule().providePresenter(store, component.getCustomGroupSource(),
                component.getFeatureProvider(), entities, component.getAnalyticsComponent());
        assertTrue(favourites.addFavourite("st-wheel", "story"));
        assertTrue(favourites.addFavourite("st-aquarium", "story"));
        assertEquals(2, favourites.getCount());

        Result result = new Result();
        // Expected back in the opposite order to the two adds: aquarium first, then wheel.
        favourites.refresh(false, result);
        assertEquals(Arrays.asList("Seattle Aquarium", "The Great Wheel"), names(result.<List<Entity>>await()));

        assertTrue(favourites.removeFavourite("st-aquarium"));
        assertFalse(favourites.isFavourite("st-aquarium"));
        assertTrue(favourites.isFavourite("st-wheel"));
        assertEquals(1, favourites.getCount());
    }

    @Test
    public void aLocationFixReachesLocationChangedEvent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        gpsOn();
        Result result = new Result();
        // Subscribing before the activity starts and before the fix is sent ensures the event
        // cannot be posted before anyone listens.
        component.getEventBus().subscribe(result);
        // The activity is built, started and the main looper drained before the fix, so everything
        // it sets up is in place when the fix arrives.
        Robolectric.buildActivity(BaseActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        gpsFix(47.6062, -122.3421);
        LocationChangedEvent event = result.await();
        // The event carries the application's package name as its name.
        assertEquals(app.getPackageName(), event.getName());
        assertEquals(47.6062, component.getLocationResolver().getLatLng().latitude, 1e-9);
    }
}
