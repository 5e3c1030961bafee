package nz.co.dradevex.sdk.features.favourites;

import static nz.co.dradevex.sdk.features.Screens.find;
import static nz.co.dradevex.sdk.features.Screens.idle;
import static nz.co.dradevex.sdk.features.Screens.shownText;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import nz.co.dradevex.sdk.framework.cache.db.DatabaseHelper;
import nz.co.dradevex.sdk.framework.component.AppComponent;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentType;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.framework.entity.callback.EntityCallback;
import nz.co.dradevex.sdk.framework.entity.loader.EntityLoader;
import nz.co.dradevex.sdk.framework.favourite.model.FavouriteRecord;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.models.entity.Entity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The "likes" menu story: the list of the visitor's favourites. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesJobsTest {

    @BeforeClass
    public static void server() {
        StandInServer.ensureStarted();
    }

    @Test
    public void listsTheFavouriteStories() throws Exception {
        new DatabaseHelper(RuntimeEnvironment.getApplication()).save(new FavouriteRecord("st-aquarium"));
        AppComponent c = SdkApplication.getComponent();
        final Entity[] likes = new Entity[1];
        new EntityLoader(c.getSettingsComponent(), c.getAccountComponent(), c.getLocationResolver(), null, c.getCacheComponent(), c.getStorageComponent())
                .saveEntity("likes", new EntityCallback() {
                    public void onFailure() { }
                    public void onLoaded(Entity entity) { likes[0] = entity; }
                });
        for (int i = 0; i < 100 && likes[0] == null; i++) {
            idle(1);
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContentPresenterActivity.class)
                .putExtra("fragment_type", FragmentType.Entity).putExtra("entity", likes[0]);
        ContentPresenterActivity screen = Robolectric.buildActivity(ContentPresenterActivity.class, open).setup().get();
        idle(30);
        assertNotNull(find(screen.getWindow().getDecorView(), shownText("Seattle Aquarium")));
    }
}
