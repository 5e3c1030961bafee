/*
 * Runs the app under a product application whose features switch the explore map on, add an
 * "explore" entry at the end of the menu, and set the map around a waterfront position. The test
 * grants location and reaches the home screen. It feeds a GPS fix, waits until the geobounds
 * search answer is in the local store, and taps the new menu row. It then checks the title, the
 * camera target, the markers read by reflection from the GoogleMap, the first nearby row, and the
 * entity that row opens. After each test the remembered fix is cleared.
 */
package nz.co.dradevex.sdk.features.exploremap;

import static nz.co.dradevex.sdk.features.Screens.gpsFix;
import static nz.co.dradevex.sdk.features.Screens.gpsOn;
import static nz.co.dradevex.sdk.features.Screens.idle;
import static nz.co.dradevex.sdk.features.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nz.co.dradevex.experienceseattle.AppFlow;
import nz.co.dradevex.experienceseattle.R;
import nz.co.dradevex.experienceseattle.framework.features.AppFeatures;
import nz.co.dradevex.experienceseattle.menu.MenuConfig;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.features.ProductApp;
import nz.co.dradevex.sdk.features.exploremap.ui.ExploreMapFragment;
import nz.co.dradevex.sdk.framework.StandInCalls;
import nz.co.dradevex.sdk.framework.cache.db.DatabaseHelper;
import nz.co.dradevex.sdk.framework.component.AppComponent;
import nz.co.dradevex.sdk.framework.contentpresenter.ContentScreens;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentType;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.features.model.FeatureFlag;
import nz.co.dradevex.sdk.framework.features.model.MapStoryItem;
import nz.co.dradevex.sdk.framework.features.providers.CustomMenuFeature;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.models.entity.Entity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** The explore map, opened from its menu entry in a product that turns the feature on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExploreMapJobsTest.ExploreMapProduct.class)
public class ExploreMapJobsTest {

    /** The app with the explore map switched on, as a product configures it. */
    public static class ExploreMapProduct extends ProductApp {
        /**
         * Returns a new ExploreMapFeatures on each call; ProductApp passes it to the SDK through
         * createTrackerComponentFactory.
         */
        @Override
        protected FeatureProvider features() {
            return new ExploreMapFeatures();
        }
    }

    static class ExploreMapFeatures extends AppFeatures {
        @Override
        public boolean isFeatureEnabled(FeatureFlag feature) {
            // Turns ExploreMap on in addition to whatever AppFeatures already enables; no flag is
            // turned off.
            return feature == FeatureFlag.ExploreMap || super.isFeatureEnabled(feature);
        }

        /** The menu story "explore" is the explore map's entry, after the app's own. */
        @Override
        public CustomMenuFeature getCustomMenu() {
            // Reads the SDK component at call time, so this must run only after SdkApplication's
            // component exists.
            AppComponent c = SdkApplication.getComponent();
            return new MenuConfig(c.getHttpClient(), c.getResourceProvider(), RuntimeEnvironment.getApplication()) {
                @Override
                public List<String> getMenuItemUids() {
                    // Copies the app's list before adding to it, so "explore" lands after the
                    // app's eight entries; that is why the test taps row 9.
                    List<String> uids = new ArrayList<>(super.getMenuItemUids());
                    uids.add("explore");
                    return uids;
                }

                @Override
                public String getExploreMapUid() {
                    // The same uid as the menu entry added above.
                    return "explore";
                }

                @Override
                public List<Integer> getMenuIcons() {
                    // Adds one icon at the end for the one uid added at the end, reusing
                    // R.mipmap.maps.
                    List<Integer> icons = new ArrayList<>(super.getMenuIcons());
                    icons.add(R.mipmap.maps);
                    return icons;
                }
            };
        }

        /** Organizations and stories on the map and in the nearby list, around the waterfront. */
        @Override
        public MapStoryItem getExploreMap() {
            return new MapStoryItem() {
                @Override public List<List<String>> getSectionRows() {
                    // Two section rows: organizations first, then stories.
                    return Arrays.asList(Arrays.asList("organization"), Arrays.asList("story"));
                }
                @Override public List<String> getExploreMapTypes() { return Arrays.asList("organization", "story"); }
                @Override public List<String> getNearbyTypes() { return Arrays.asList("organization", "story"); }
                // The same point as org-waterfront's marker checked below. Zoom, maximum distance
                // and timeout use the units MapStoryItem defines.
                @Override public LatLng getPosition() { return new LatLng(47.6062, -122.3421); }
                @Override public float getZoom() { return 15; }
                @Override public int getMaxDistance() { return 5000; }
                @Override public int getTimeout() { return 10; }
            };
        }
    }

    @BeforeClass
    public static void server() {
        StandInServer.ensureStarted();
    }

    @After
    public void forgetTheFix() throws ReflectiveOperationException {
        // Clears the location fix ContentScreens remembers, so it does not carry over into the
        // next test.
        ContentScreens.forgetLocationFix();
    }

    @Test
    public void menuEntryShowsMarkersAndNearbyRowsAndARowOpensItsEntity() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Permission and GPS are set before the home screen is built, so the screens find location
        // available from the start.
        gpsOn();

        ContentPresenterActivity home = AppFlow.home();
        // The fix lies a few tens of metres from the configured position, where org-waterfront
        // sits.
        gpsFix(47.6065, -122.3422);
        // Building the menu sends the geobounds search, whose answer the map reads from the store.
        final DatabaseHelper store = new DatabaseHelper(app);
        // StandInCalls.await gets null from the lambda until the store has visible rows, then gets
        // the store; assertNotNull fails if that never happens.
        assertNotNull(StandInCalls.await(() -> store.getVisible(100).isEmpty() ? null : store));
        // Closes the helper opened just for this check.
        store.close();

        ListView menu = (ListView) home.findViewById(ViewIds.nav_menu_list_view);
        // Row 9 is explore: the header is row 0 and the app's entries take rows 1 to 8.
        menu.performItemClick(null, 9, 9); // rows: header, the app's eight entries, explore
        idle(5);
        Fragment content = home.getSupportFragmentManager().findFragmentById(ViewIds.nav_menu_host_content_container);
        // Uses the content's string form as the failure message, to show what opened instead.
        assertTrue(String.valueOf(content), content instanceof ExploreMapFragment);
        View screen = content.getView();
        TextView title = (TextView) screen.findViewById(ViewIds.header_view).findViewById(ViewIds.main_title_text);
        assertEquals("Explore the waterfront", title.getText().toString());

        // The camera starts at the fix (near the configured position); markers for organizations and stories.
        Field mapField = ExploreMapFragment.class.getDeclaredField("map");
        mapField.setAccessible(true);
        GoogleMap map = (GoogleMap) mapField.get(content);
        // The camera target must equal the fix exactly, not the configured position 47.6062,
        // -122.3421.
        assertEquals(new LatLng(47.6065, -122.3422), map.getCameraPosition().target);
        // The GoogleMap class's own markers field is read by reflection the same way, to list the
        // positions of the markers added to the map.
        Field markersField = GoogleMap.class.getDeclaredField("markers");
        markersField.setAccessible(true);
        List<LatLng> marked = new ArrayList<>();
        for (Object marker : (List<?>) markersField.get(map)) {
            marked.add(((Marker) marker).getPosition());
        }
        assertTrue(marked.toString(), marked.contains(new LatLng(47.6062, -122.3421))); // org-waterfront
        assertTrue(marked.toString(), marked.contains(new LatLng(47.6061, -122.3425))); // st-wheel

        // The nearby list as laid out: the featured organization first, with its distance from the fix.
        ListView nearby = (ListView) screen.findViewById(ViewIds.list_view);
        // getChildAt(0) returns the first laid-out row, so this depends on the idling above; with
        // no rows laid out it returns null.
        View row = nearby.getChildAt(0);
        assertEquals("Seattle Waterfront", ((TextView) row.findViewById(ViewIds.poi_title)).getText().toString());
        String subtitle = ((TextView) row.findViewById(ViewIds.poi_subtitle)).getText().toString();
        // Only the end is checked: the story count before it comes from the server, and the
        // distance is measured from the fix.
        assertTrue(subtitle, subtitle.endsWith(" stories, 30m"));

        // Resets ContentScreens' click throttle, so this click is not ignored because of the
        // earlier menu tap.
        ContentScreens.resetClickThrottle();
        row.findViewById(ViewIds.poi_container).performClick();
        Intent open = nextStarted(home);
        assertEquals(ContentPresenterActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(FragmentType.Entity, open.getSerializableExtra("fragment_type"));
        // The row opens an Entity screen for org-waterfront, the organization shown first in the
        // list.
        assertEquals("org-waterfront", open.<Entity>getParcelableExtra("entity").getUid());
    }
}
