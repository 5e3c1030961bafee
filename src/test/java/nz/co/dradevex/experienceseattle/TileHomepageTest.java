/*
 * Reaches the home screen and checks the tile homepage: the tour count text, the four tile titles
 * in the order of the entity_ids resource, and the visible header icon. It then checks that
 * tapping the header starts a content-presenter activity for the tours entity with the tours
 * custom group.
 */
package nz.co.dradevex.experienceseattle;

import static nz.co.dradevex.sdk.features.Screens.nextStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentType;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.framework.customgroup.CustomGroup;
import nz.co.dradevex.sdk.models.entity.Entity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The home screen loads its tiles in the order asked for and its tour count; the header opens the tours group. */
@RunWith(RobolectricTestRunner.class)
public class TileHomepageTest {

    @BeforeClass
    public static void server() {
        StandInServer.ensureStarted();
    }

    @Test
    public void tilesLoadAndHeaderOpensTours() throws Exception {
        ContentPresenterActivity home = AppFlow.home();
        TextView tours = (TextView) home.findViewById(ViewIds.tile_homepage_tour_number);
        // The tour count is filled in after the screen shows, so this runs up to 40 rounds of
        // AppFlow.idle and stops as soon as any text is set.
        for (int i = 0; i < 40 && tours.getText().length() == 0; i++) {
            AppFlow.idle();
        }
        // One tour gives "1 tours"; no singular form is applied.
        assertEquals("1 tours", tours.getText().toString());
        // Tiles in the order of entity_ids, although the server's names sort otherwise and "Guided tours" not last.
        String[] ids = home.getResources().getStringArray(R.array.entity_ids);
        // Pins the resource order, so the title checks below test the configured order and not the
        // server's order.
        assertArrayEquals(new String[] {"see-it-all", "deals", "maps", "photos"}, ids);
        String[] titles = {"See it all", "Deals", "Maps", "Photos"};
        int[] tiles = {ViewIds.tile_1, ViewIds.tile_2, ViewIds.tile_3, ViewIds.tile_4};
        for (int i = 0; i < tiles.length; i++) {
            // Each tile_N view holds its own module_entity_title, so the lookup is scoped to that
            // tile; tile_1 must read "See it all".
            TextView title = (TextView) home.findViewById(tiles[i]).findViewById(ViewIds.module_entity_title);
            assertEquals(titles[i], title.getText().toString());
        }
        View icon = home.findViewById(ViewIds.tile_homepage_header_view).findViewById(ViewIds.content_presenter_toolbar_icon);
        assertEquals(View.VISIBLE, icon.getVisibility());

        home.findViewById(ViewIds.tile_header_container).performClick();
        Intent header = nextStarted(home);
        assertEquals(ContentPresenterActivity.class.getName(), header.getComponent().getClassName());
        // The header opens an Entity screen for tours, carried with its embedded parent
        // org-waterfront and with the override flag set, as the menu's tours row also does.
        assertEquals(FragmentType.Entity, header.getSerializableExtra("fragment_type"));
        Entity entity = header.getParcelableExtra("entity");
        assertEquals("tours", entity.getUid());
        assertEquals("org-waterfront", entity.getEmbededParent().getUid());
        assertEquals("tours", header.<CustomGroup>getParcelableExtra("custom_group").getUid());
        assertTrue(header.getBooleanExtra("custom_group_override", false));
    }
}
