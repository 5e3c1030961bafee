/*
 * Checks the parts of the component that SdkApplication creates: the feature provider (an
 * AppFeatures), where the event bus delivers events, the favourites database, the countdown
 * formatter, the typeface loader and the preferences store. Most tests take their part straight
 * from the component; DatabaseHelper, DefaultTimeCalculator and TypefaceManager are built here
 * from the Robolectric application and the component's resource provider. No test starts a server;
 * the menu's URLs are only compared as strings built from the HTTP client's base URL.
 */
package nz.co.dradevex.sdk.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nz.co.dradevex.experienceseattle.framework.features.AppFeatures;
import nz.co.dradevex.sdk.framework.cache.db.DatabaseHelper;
import nz.co.dradevex.sdk.framework.component.AppComponent;
import nz.co.dradevex.sdk.framework.customgroup.CustomGroup;
import nz.co.dradevex.sdk.framework.eventbus.api.BaseEvent;
import nz.co.dradevex.sdk.framework.eventbus.api.EventListener;
import nz.co.dradevex.sdk.framework.favourite.model.FavouriteRecord;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.features.model.FeatureFlag;
import nz.co.dradevex.sdk.framework.features.providers.CustomMenuFeature;
import nz.co.dradevex.sdk.framework.font.TypefaceManager;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.preferences.api.PreferencesStore;
import nz.co.dradevex.sdk.framework.util.time.DefaultTimeCalculator;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK base as the app builds it: the component SdkApplication makes at start, with the app's features.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {

    private final AppComponent component = SdkApplication.getComponent();

    @Test
    public void appFeaturesAnswerTheAppsFlagsAndMenu() {
        FeatureProvider features = component.getFeatureProvider();
        assertTrue(features instanceof AppFeatures);
        // The flag's name is the assertion message, so a failure names the flag that was off.
        for (FeatureFlag on : Arrays.asList(FeatureFlag.RallaVo, FeatureFlag.Panorama, FeatureFlag.Tagging,
                FeatureFlag.Favourite, FeatureFlag.VideoSplash, FeatureFlag.BlurredEntityBackground)) {
            assertTrue(on.name(), features.isFeatureEnabled(on));
        }
        assertFalse(features.isFeatureEnabled(FeatureFlag.UserAccount));
        assertFalse(features.isFeatureEnabled(FeatureFlag.ExploreMap));

        // The menu uids must come in this order; the story and building URLs are checked as the
        // HTTP client's base URL plus a path, and there is one icon for each of the eight uids.
        CustomMenuFeature menu = features.getCustomMenu();
        assertEquals(Arrays.asList("see-it-all", "tours", "tickets", "deals", "maps", "panorama", "photos", "likes"),
                menu.getMenuItemUids());
        String base = component.getHttpClient().getBaseUrl();
        assertEquals(base + "entity/exhibit/ex-menu/story", menu.getStoryUrl());
        assertEquals(base + "entity/organization/org-waterfront/building", menu.getBuildingUrl());
        assertEquals("https://api.example/buy-tickets", menu.getExternalUrls().get("tickets"));
        CustomGroup tours = menu.getCustomGroups().get("tours");
        assertEquals("tours", tours.getUid());
        assertEquals(8, menu.getMenuIcons().size());
    }

    /**
     * Only gives the listener its own event type to subscribe to; it carries nothing but its name.
     */
    static class PingEvent extends BaseEvent {
        PingEvent() {
            super("ping");
        }
    }

    public static class Listener implements EventListener {
        final List<Thread> threads = new ArrayList<>();

        /**
         * Found by the bus through this annotation; it records the thread each delivery runs on.
         */
        @Subscribe
        public void onEvent(PingEvent event) {
            threads.add(Thread.currentThread());
        }
    }

    @Test
    public void eventBusDeliversOnTheMainLooper() throws Exception {
        Listener listener = new Listener();
        component.getEventBus().subscribe(listener);
        // Drains any work the subscription queued, so the only pending delivery later is the one
        // from the worker.
        shadowOf(Looper.getMainLooper()).idle();
        // Posting from a separate thread, joined before checking, shows where delivery happens and
        // not merely that it happens.
        Thread worker = new Thread(() -> component.getEventBus().post(new PingEvent()));
        worker.start();
        worker.join();
        // Empty right after the post: delivery is queued rather than run on the posting thread.
        assertTrue(listener.threads.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // After one idle exactly one delivery has run, on the main looper's thread.
        assertEquals(Arrays.asList(Looper.getMainLooper().getThread()), listener.threads);
    }

    @Test
    public void databaseSavesFindsAndDeletesFavourites() {
        DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication());
        FavouriteRecord record = new FavouriteRecord("story-1");
        // A fresh record is absent, saving reports true, and delete reports true and leaves getAll
        // empty.
        assertFalse(database.exists(record));
        assertTrue(database.save(record));
        assertTrue(database.exists(record));
        assertEquals("story-1", database.getAll().get(0).getUuid());
        assertTrue(database.delete(record));
        assertFalse(database.exists(record));
        assertTrue(database.getAll().isEmpty());
    }

    @Test
    public void timeCalculatorWritesTheLargestUnitOfACountdown() {
        DefaultTimeCalculator calculator = new DefaultTimeCalculator(component.getResourceProvider());
        // A fixed start time keeps the result independent of the clock.
        DateTime now = new DateTime(2026, 3, 1, 10, 0);
        // Two days and three hours apart gives 2 whole days.
        assertEquals(2, calculator.timeBetween(now, now.plusDays(2).plusHours(3)).getDays());
        // The expected strings give the rule: a non-zero second argument hides the third (2 and 3
        // give "2 days"), a non-zero first hides the second (1 and 40 give "1 month"), but the
        // third and fourth print together (1 and 5 give "1 hour 5 minutes").
        assertEquals("2 days", calculator.formatDuration(0, 2, 3, 0));
        assertEquals("1 month", calculator.formatDuration(1, 40, 0, 0));
        assertEquals("1 hour 5 minutes", calculator.formatDuration(0, 0, 1, 5));
    }

    @Test
    public void typefacesLoadFromAssets() {
        TypefaceManager typefaces = new TypefaceManager(RuntimeEnvironment.getApplication(), component.getResourceProvider());
        // Not the platform defaults, so both faces came from the fonts the manager loaded.
        assertNotSame(Typeface.DEFAULT, typefaces.getNormal());
        assertNotSame(Typeface.DEFAULT_BOLD, typefaces.getBold());
    }

    @Test
    public void preferencesRoundTrip() {
        PreferencesStore preferences = component.getPreferencesStore();
        Bundle bundle = new Bundle();
        bundle.putString("Auth.AccessToken", "a1");
        bundle.putLong("Auth.TokenExpiry", 42L);
        // putBundle stores every key in the bundle, a string and a long here, and they read back
        // like values written one by one.
        preferences.putBundle(bundle);
        preferences.putBoolean("All.Zta.Permissions.Enabled", true);
        assertEquals("a1", preferences.getString("Auth.AccessToken"));
        assertEquals(42L, preferences.getLong("Auth.TokenExpiry", 0));
        assertTrue(preferences.getBoolean("All.Zta.Permissions.Enabled", false));
        // removeAll drops only the listed keys; afterwards getString without a default returns
        // null.
        preferences.removeAll(Arrays.asList("Auth.AccessToken", "Auth.TokenExpiry"));
        assertNull(preferences.getString("Auth.AccessToken"));
        // A key never written returns the default passed in.
        assertEquals("", preferences.getString("User.Profile.Email", ""));
    }
}
