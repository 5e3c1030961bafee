/*
 * Saves one favourite record for a story id to the local database, opens the content screen for
 * the likes content, and checks that the favourited story's title is shown somewhere in its view
 * tree.
 */
package nz.co.dradevex.sdk.features.favourites;

import static nz.co.dradevex.sdk.features.Screens.find;
import static nz.co.dradevex.sdk.features.Screens.shownText;
import static org.junit.Assert.assertNotNull;

import nz.co.dradevex.sdk.framework.cache.db.DatabaseHelper;
import nz.co.dradevex.sdk.framework.contentpresenter.ContentScreens;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.framework.favourite.model.FavouriteRecord;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The "likes" menu story: the list of the visitor's favourites. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesJobsTest {

    @BeforeClass
    public static void server() {
        // Runs once before this class's tests, so the screen's content requests have a server to
        // answer them.
        StandInServer.ensureStarted();
    }

    @Test
    public void listsTheFavouriteStories() throws Exception {
        // The record is saved before the screen opens, so the likes list already holds it when the
        // screen first loads.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).save(new FavouriteRecord("st-aquarium"));
        ContentPresenterActivity screen = ContentScreens.open(ContentScreens.intent(ContentScreens.load("story/likes")));
        // find returns null when no view in the tree matches, so assertNotNull is the whole check.
        assertNotNull(find(screen.getWindow().getDecorView(), shownText("Seattle Aquarium")));
    }
}
