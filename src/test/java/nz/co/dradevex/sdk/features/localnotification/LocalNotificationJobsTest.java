/*
 * Registers a created RallaVoService as the answer to binds in the app, creates TriceService, and
 * opens the settings screen. It then has the latest native engine fire a linked_poi action with a
 * JSON payload. The test checks that a card fragment tagged with the payload's poi_uid is added to
 * the open screen, shows the payload's name, and starts an entity screen for that uid when tapped.
 */
package nz.co.dradevex.sdk.features.localnotification;

import static nz.co.dradevex.sdk.features.Screens.idle;
import static nz.co.dradevex.sdk.features.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.features.localnotification.ui.TriceLocalNotificationFragment;
import nz.co.dradevex.sdk.features.rallavo.TriceService;
import nz.co.dradevex.sdk.features.setting.SettingActivity;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentType;
import nz.co.dradevex.sdk.models.entity.Entity;
import nz.co.rallavo.zta.RallaVoService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.rallavo.RallaVoNativeEngine;
import standin.server.StandInServer;

/** The local notification card the zone service's linked_poi action shows over the open screen. */
@RunWith(RobolectricTestRunner.class)
public class LocalNotificationJobsTest {

    @BeforeClass
    public static void server() {
        StandInServer.ensureStarted();
    }

    @Test
    public void linkedPoiShowsTheCardAndATapOpensTheEntity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Creates the service so its binder can be handed out below.
        RallaVoService zones = Robolectric.buildService(RallaVoService.class).create().get();
        // Without this mapping, Robolectric's bindService finds no service, so the binder from
        // onBind is registered for RallaVoService's component.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RallaVoService.class), zones.onBind(new Intent()));
        // The service is only created; no start command is sent to it in this test.
        Robolectric.buildService(TriceService.class).create();
        SettingActivity screen = Robolectric.setupActivity(SettingActivity.class);
        // Lets pending bind and start-up work run before the engine is fetched and used.
        idle(2);
        // poi_uid is used twice below: as the fragment tag that is looked up and as the uid of the
        // opened entity; name is the text the card must show.
        RallaVoNativeEngine.latest().fireActionType("linked_poi", "{\"poi_uid\":\"st-aquarium\",\"name\":\"Seattle Aquarium\","
                + "\"URI\":\"https://api.example/api/entity/story/st-aquarium\",\"image\":\"https://api.example/media/placeholder.png\"}");
        // Gives the fragment transaction time to commit, so findFragmentByTag can see the card.
        idle(2);
        Fragment card = screen.getSupportFragmentManager().findFragmentByTag("st-aquarium");
        assertNotNull(card);
        assertEquals("Seattle Aquarium", ((TextView) card.getView().findViewById(ViewIds.trice_local_notification_fragment_name)).getText().toString());
        // The click goes to the card's root view, which must start the next screen.
        card.getView().findViewById(ViewIds.trice_local_notification_fragment_root).performClick();
        Intent next = nextStarted(screen);
        // The started intent has to name the Entity fragment type and carry the Entity parcelable
        // whose uid came from the payload.
        assertEquals(FragmentType.Entity, next.getSerializableExtra("fragment_type"));
        assertEquals("st-aquarium", ((Entity) next.getParcelableExtra("entity")).getUid());
    }
}
