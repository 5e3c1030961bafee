/*
 * Checks the launch path from the launcher to the tile homepage against the server that
 * StandInServer starts. It also checks that recreating the panorama screen leaves exactly one
 * panorama fragment.
 */
package nz.co.dradevex.experienceseattle;

import static nz.co.dradevex.sdk.features.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.features.panorama.ui.PanoramaActivity;
import nz.co.dradevex.sdk.features.panorama.ui.PanoramaFragment;
import nz.co.dradevex.sdk.features.tilehomepage.ui.TileHomepageFragment;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

/** Launcher, splash video and menu load, startup panorama, then its button opens the tile homepage. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void server() {
        // Runs once before the tests in this class, so the server the screens load from is up
        // first.
        StandInServer.ensureStarted();
    }

    @Test
    public void launcherSplashPanoramaThenHome() throws Exception {
        PanoramaActivity panorama = AppFlow.panorama();
        TextView title = (TextView) panorama.findViewById(ViewIds.main_title_text);
        // The title must equal the panorama_title string resource, read through the activity
        // itself.
        assertEquals(panorama.getString(StringIds.panorama_title), title.getText().toString());

        panorama.findViewById(ViewIds.panorama_web_view_button).performClick();
        ContentPresenterActivity home = AppFlow.start(ContentPresenterActivity.class, nextStarted(panorama));
        // Opening the home screen must also finish the panorama activity.
        assertTrue(panorama.isFinishing());
        // The home screen must host the tile homepage in the nav-menu content container.
        assertTrue(home.getSupportFragmentManager().findFragmentById(ViewIds.nav_menu_host_content_container)
                instanceof TileHomepageFragment);
    }

    @Test
    public void aTurnedPanoramaShowsOnePanorama() {
        ActivityController<PanoramaActivity> panorama = Robolectric.buildActivity(PanoramaActivity.class).setup();
        // recreate destroys and rebuilds the activity, as a configuration change does. If the
        // fragment were both restored from saved state and added again on create, the count would
        // be 2, which the assertion below rules out.
        panorama.recreate();
        int panoramas = 0;
        for (Fragment fragment : panorama.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PanoramaFragment) {
                panoramas++;
            }
        }
        assertEquals(1, panoramas);
    }
}
