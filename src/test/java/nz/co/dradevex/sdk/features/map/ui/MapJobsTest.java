/*
 * Builds a one-floor building from JSON with Gson and opens MapActivity with it as the BUILDING
 * extra. It then calls the map delegate's point-of-interest popup callback directly with a uid and
 * checks that an entity screen for that uid is started.
 */
package nz.co.dradevex.sdk.features.map.ui;

import static nz.co.dradevex.sdk.features.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.google.gson.Gson;

import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentType;
import nz.co.dradevex.sdk.models.entity.Entity;
import nz.co.rallavo.maps.RallaVoMapActivity;
import nz.co.rallavo.maps.building.RallaVoBuilding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The indoor map screen the menu opens for a building. */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

    @BeforeClass
    public static void server() {
        StandInServer.ensureStarted();
    }

    @Test
    public void popupOfAPointOfInterestOpensItsStory() throws Exception {
        // Gson's fromJson reads leniently, so the single-quoted names and strings parse; the one
        // floor is 400 by 300 in floorplan image size.
        RallaVoBuilding building = new Gson().fromJson("{'building_uid':'bld-aquarium','name':'Seattle Aquarium','floors':["
                + "{'floor_uid':'f1','name':'Level 1','level':1,'floorplan_image_width':400,'floorplan_image_height':300}]}", RallaVoBuilding.class);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class).putExtra(RallaVoMapActivity.BUILDING, building);
        MapActivity map = Robolectric.buildActivity(MapActivity.class, open).setup().get();
        // Calling the delegate directly skips drawing and tapping the map; the first argument is
        // null, so this path runs on the uid alone.
        map.getMapConfig().getMapDelegate().pointOfInterestPopupSelected(null, "st-aquarium");
        Intent next = nextStarted(map);
        // Asserting the intent first makes a missing start fail as a clear assertion rather than
        // as a NullPointerException on the next line.
        assertNotNull(next);
        assertEquals(FragmentType.Entity, next.getSerializableExtra("fragment_type"));
        assertEquals("st-aquarium", ((Entity) next.getParcelableExtra("entity")).getUid());
    }
}
