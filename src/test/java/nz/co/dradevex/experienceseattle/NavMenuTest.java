/*
 * Reaches the home screen through AppFlow, then taps menu drawer rows by position and checks what
 * each opens. A row either swaps a fragment into the content container with its arguments, or
 * makes the activity start an intent for a link or another screen. Row positions follow the menu
 * the server serves, as listed in the row comment below.
 */
package nz.co.dradevex.experienceseattle;

import static nz.co.dradevex.sdk.features.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.features.map.ui.MapActivity;
import nz.co.dradevex.sdk.features.panorama.ui.PanoramaFragment;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterHostFragment;
import nz.co.dradevex.sdk.framework.customgroup.CustomGroup;
import nz.co.dradevex.sdk.models.entity.Entity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The drawer lists the served menu exhibit; each kind of entry opens its screen or link. */
@RunWith(RobolectricTestRunner.class)
public class NavMenuTest {

    @BeforeClass
    public static void server() {
        StandInServer.ensureStarted();
    }

    /**
     * Set by the test before tap or content is called; both methods read from it.
     */
    private ContentPresenterActivity home;

    private Intent tap(int row) throws InterruptedException {
        ListView list = (ListView) home.findViewById(ViewIds.nav_menu_list_view);
        // Passes the row as both position and id, with no row view.
        list.performItemClick(null, row, row);
        // Returns null after about five seconds when the row only swaps a fragment; callers that
        // check content() ignore the result.
        return nextStarted(home);
    }

    private Fragment content() {
        return home.getSupportFragmentManager().findFragmentById(ViewIds.nav_menu_host_content_container);
    }

    @Test
    public void menuEntriesOpenTheirScreens() throws Exception {
        home = AppFlow.home();
        // rows: header, see-it-all, tours, tickets, deals, maps, panorama, photos, likes, footer
        assertEquals(10, ((ListView) home.findViewById(ViewIds.nav_menu_list_view)).getCount());

        // Row 2 is tours. It opens a content-presenter host fragment whose custom_group argument
        // is the tours group, with the override flag set.
        tap(2);
        Bundle tours = content().getArguments();
        assertTrue(content() instanceof ContentPresenterHostFragment);
        assertEquals("tours", tours.<CustomGroup>getParcelable("custom_group").getUid());
        assertTrue(tours.getBoolean("custom_group_override"));

        // Row 3 opens a link, so the started intent carries the tickets URL as its data.
        assertEquals("https://api.example/buy-tickets", tap(3).getDataString());

        tap(4);
        assertEquals("deals", content().getArguments().<Entity>getParcelable("entity").getUid());

        Intent map = tap(5);
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());

        // Row 6 shows the panorama inside the home screen rather than as the startup screen, so
        // for_startup is false and its button opens the panorama web site.
        tap(6);
        assertTrue(content() instanceof PanoramaFragment);
        assertFalse(content().getArguments().getBoolean("for_startup"));
        home.findViewById(ViewIds.panorama_web_view_button).performClick();
        assertEquals(home.getString(nz.co.dradevex.sdk.StringIds.panorama_web_site), nextStarted(home).getDataString());
    }
}
