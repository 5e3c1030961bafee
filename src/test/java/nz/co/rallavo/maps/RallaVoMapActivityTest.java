/*
 * Robolectric tests of the map screen. Before each test a two-floor building is parsed from JSON,
 * its points of interest share one small PNG written to the cache directory, and the building is
 * passed to HostActivity in an Intent. The GL surface is then reported by hand, and setup waits
 * until all three markers exist. The tests work on the shared controller, activity and map fields:
 * switching floors through the spinner, tapping a marker, reporting a surface after the screen is
 * destroyed, and filtering the search list. HostActivity's delegate records selected points so the
 * tests can check what the map reported.
 */
package nz.co.rallavo.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import nz.co.rallavo.maps.building.RallaVoBuilding;
import nz.co.rallavo.maps.building.RallaVoFloor;
import nz.co.rallavo.maps.building.RallaVoPointOfInterest;

@RunWith(RobolectricTestRunner.class)
public class RallaVoMapActivityTest {

    /** The owner of the map screen: gives the config and records what its delegate is told. */
    public static class HostActivity extends RallaVoMapActivity {
        /**
         * Appended to by the delegate each time a marker is selected; the tap test expects exactly
         * one entry.
         */
        final List<RallaVoPointOfInterest> selected = new ArrayList<>();

        @Override
        protected RallaVoMapConfig getMapConfig() {
            return RallaVoMapConfig.create().mapDelegate(new RallaVoMapDelegate() {
                @Override
                public void pointOfInterestMapMarkerSelected(RallaVoPointOfInterest pointOfInterest) {
                    selected.add(pointOfInterest);
                }

                @Override
                public void mapTapped(int x, int y) {
                }

                @Override
                public void pointOfInterestPopupSelected(RallaVoPointOfInterest pointOfInterest, String storyUid) {
                }
            });
        }
    }

    private ActivityController<HostActivity> controller;
    private HostActivity activity;
    private RallaVoMap map;

    @Before
    public void openMapWithBuilding() throws Exception {
        RallaVoMaps.init((Application) RuntimeEnvironment.getApplication(), RallaVoMaps.Config.newInstance());
        // Every marker icon URL points at this local PNG, so Glide can load it without a network.
        File icon = new File(RuntimeEnvironment.getApplication().getCacheDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String iconUrl = "file://" + icon.getAbsolutePath();
        Gson gson = new Gson();
        // Gson reads the single-quoted JSON leniently; each of the two floors is 400 by 300.
        RallaVoBuilding building = gson.fromJson("{'building_uid':'b1','name':'Aquarium','floors':["
                + "{'floor_uid':'f1','name':'Level 1','level':1,'floorplan_image_width':400,'floorplan_image_height':300},"
                + "{'floor_uid':'f2','name':'Level 2','level':2,'floorplan_image_width':400,'floorplan_image_height':300}]}",
                RallaVoBuilding.class);
        // Floor 1 gets one point and floor 2 gets two, three in all, which is the marker count the
        // setup waits for.
        building.getFloors().get(0).setPointsOfInterest(points(gson, 1,
                "{'marker_uid':'entrance','name':'Entrance','coordinates':{'x':200,'y':150},'marker_icon_url':'" + iconUrl + "'}"));
        building.getFloors().get(1).setPointsOfInterest(points(gson, 2,
                "{'marker_uid':'dome','name':'Underwater Dome','coordinates':{'x':300,'y':150},'marker_icon_url':'" + iconUrl + "'}",
                "{'marker_uid':'cafe','name':'Cafe','coordinates':{'x':100,'y':150},'marker_icon_url':'" + iconUrl + "'}"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HostActivity.class)
                .putExtra(RallaVoMapActivity.BUILDING, building);
        controller = Robolectric.buildActivity(HostActivity.class, intent).setup();
        activity = controller.get();
        // No GL thread runs on the JVM: the surface is created by hand.
        RallaVoBasicMapFragment fragment = (RallaVoBasicMapFragment) activity.getSupportFragmentManager().findFragmentByTag("map");
        ((RendererWrapper) ReflectionHelpers.getField(fragment, "mRenderer")).onSurfaceCreated(null, null);
        // Runs the main-looper work left by the surface report above; the activity's map field is
        // read only after that.
        shadowOf(Looper.getMainLooper()).idle();
        map = activity.mMap;
        // Marker icons load on Glide's threads.
        for (int i = 0; i < 200 && activity.mMarkers.size() < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked after polling at most 200 rounds of 20 ms, about 4 s, for the markers loaded on
        // other threads.
        assertEquals(3, activity.mMarkers.size());
    }

    private static List<RallaVoPointOfInterest> points(Gson gson, int level, String... json) {
        List<RallaVoPointOfInterest> points = new ArrayList<>();
        for (String j : json) {
            RallaVoPointOfInterest point = gson.fromJson(j, RallaVoPointOfInterest.class);
            // The JSON carries no level, so each point takes the level of the floor it is put on.
            point.setBuildingLevel(level);
            points.add(point);
        }
        return points;
    }

    private List<String> visibleMarkerUids() {
        List<String> uids = new ArrayList<>();
        for (RallaVoMarker marker : map.getVisibleMarkers()) {
            // mMarkers maps a marker id back to its point of interest, which gives uids the tests
            // can compare.
            uids.add(activity.mMarkers.get(marker.getId()).getUid());
        }
        return uids;
    }

    @Test
    public void showsFloorsAndSwitchingFloorShowsItsMarkers() {
        Spinner floors = (Spinner) activity.findViewById(R.id.floor_spinner);
        assertEquals(2, floors.getAdapter().getCount());
        assertEquals("Level 2", floors.getAdapter().getItem(1));
        assertEquals(1, map.getCurrentFloor().getLevel());
        // While the first floor is shown, only the level-1 entrance is visible.
        assertEquals(java.util.Arrays.asList("entrance"), visibleMarkerUids());

        // Index 1 is Level 2; the looper has to run before the selection switches the map's floor.
        floors.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, map.getCurrentFloor().getLevel());
        assertTrue(visibleMarkerUids().containsAll(java.util.Arrays.asList("dome", "cafe")));
        assertEquals(2, visibleMarkerUids().size());
    }

    @Test
    public void tapOnMarkerOpensPopupAndTellsDelegate() {
        map.setCurrentFloor(2);
        // Takes the first child of the floor card's parent as the GL view, so it relies on that
        // layout order.
        View glView = ((android.view.ViewGroup) activity.findViewById(R.id.floor_card_view).getParent()).getChildAt(0);
        // The camera looks at the floor centre; "Cafe" sits 100 map units left of it.
        float x = glView.getWidth() / 2f - 100;
        // x sits 100 left of the view's centre because the floor is 400 wide, so its centre is at
        // 200 and Cafe is at 100; y stays at the centre, matching Cafe's y of 150, half the 300
        // height.
        float y = glView.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap.
        glView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        glView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        View popup = activity.findViewById(R.id.tk_map_point_of_interest_popup);
        assertEquals(View.VISIBLE, popup.getVisibility());
        assertEquals("Cafe", ((TextView) popup.findViewById(R.id.tk_map_point_of_interest_view_title)).getText().toString());
        assertEquals(1, activity.selected.size());
        assertEquals("cafe", activity.selected.get(0).getUid());
    }

    /** After a quick rotation the GL thread may still report a surface for the screen that is gone. */
    @Test
    public void aSurfaceReportedAfterTheScreenIsGoneBuildsNoMap() {
        // Kept before destruction, because the fragment is still needed afterwards to reach its
        // renderer.
        RallaVoBasicMapFragment fragment = activity.mMapFragment;
        // Destroys the screen before the fragment's renderer hears of a surface, the order a late
        // GL callback would produce.
        controller.pause().stop().destroy();
        ((RendererWrapper) ReflectionHelpers.getField(fragment, "mRenderer")).onSurfaceCreated(null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fragment.getMap());
    }

    @Test
    public void searchNarrowsPointsOfInterestByName() {
        View searchView = activity.findViewById(R.id.tk_map_search_view);
        android.widget.EditText field = (android.widget.EditText) searchView.findViewById(R.id.tk_edit_text_view);
        // Clearing focus first makes requestFocus a real change of focus, so the screen's focus
        // handling runs even if the field already had focus.
        field.clearFocus();
        field.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        se.emilsjolander.stickylistheaders.StickyListHeadersListView list =
                (se.emilsjolander.stickylistheaders.StickyListHeadersListView) activity.findViewById(R.id.tk_map_search_fragment_list_view);
        // Before any text is typed, the list holds all three points from both floors.
        assertEquals(3, list.getAdapter().getCount());

        // The upper-case query still finds "Cafe", so the matching ignores case.
        field.setText("CAF");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Cafe", ((nz.co.rallavo.maps.internal.mapscreen.SearchResult) list.getAdapter().getItem(0)).getName());
    }
}
