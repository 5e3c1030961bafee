/*
 * Opens a story screen, clicks its image module's visible show-more container, and builds the
 * gallery activity from the intent that click started. It then taps the third cell of the gallery
 * grid and checks that the full-screen image activity is started with that cell's position. Every
 * test runs on a 360dp-wide, 2000dp-tall screen configuration.
 */
package nz.co.dradevex.sdk.features.gallery;

import static nz.co.dradevex.sdk.features.Screens.find;
import static nz.co.dradevex.sdk.features.Screens.idle;
import static nz.co.dradevex.sdk.features.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import nz.co.dradevex.sdk.R;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.activities.ModuleImageFullScreenActivity;
import nz.co.dradevex.sdk.framework.contentpresenter.ContentScreens;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** The image gallery the "show more" of an entity's image module opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class GalleryJobsTest {

    @BeforeClass
    public static void server() {
        StandInServer.ensureStarted();
    }

    @Test
    public void showMoreOpensTheGalleryAndATapTheFullScreenImage() throws Exception {
        ContentPresenterActivity screen = ContentScreens.open(ContentScreens.intent(ContentScreens.load("story/st-aquarium")));
        // Requiring isShown skips any hidden view that carries the same id, so the click lands on
        // the container on screen.
        View more = find(screen.getWindow().getDecorView(), v -> v.getId() == R.id.module_show_more_root_container && v.isShown());
        more.performClick();
        // Robolectric records started activities but does not launch them, so the captured intent
        // is used to build the gallery by hand.
        Intent gallery = nextStarted(screen);
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, gallery).setup().get();
        RecyclerView grid = (RecyclerView) activity.findViewById(ViewIds.fragment_module_gallery_recyclerView);
        // Lets pending work run so the grid has laid out at least three children before getChildAt
        // reads them.
        idle(2);
        // Child index 2 is the third cell, and the full-screen intent must carry that same index
        // as its position.
        grid.getChildAt(2).performClick();
        Intent full = nextStarted(activity);
        assertEquals(ModuleImageFullScreenActivity.class.getName(), full.getComponent().getClassName());
        // The -1 default makes a missing extra fail, instead of reading as position 0.
        assertEquals(2, full.getIntExtra("selected_image_position", -1));
    }
}
