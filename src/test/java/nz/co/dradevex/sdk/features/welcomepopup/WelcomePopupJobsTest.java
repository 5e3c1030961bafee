/*
 * Runs with WelcomeProductApp. The test binds RallaVoService, signs in and opens the profile, and
 * sends a first location fix, which must start TriceService. It then starts that service, fixes
 * the Joda clock, and has the zone engine add a zone and a trigger and fire it. It checks the
 * welcome popup on the profile (its title, the countdown subtitle, and that only active sessions
 * were asked for), then that its single item starts an entity screen. The @After method restores
 * the system clock and clears the fix so that later tests inherit neither.
 */
package nz.co.dradevex.sdk.features.welcomepopup;

import static nz.co.dradevex.sdk.features.Screens.gpsFix;
import static nz.co.dradevex.sdk.features.Screens.gpsOn;
import static nz.co.dradevex.sdk.features.Screens.idle;
import static nz.co.dradevex.sdk.features.Screens.nextStarted;
import static nz.co.dradevex.sdk.features.Screens.openSignIn;
import static nz.co.dradevex.sdk.features.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.features.rallavo.TriceService;
import nz.co.dradevex.sdk.framework.contentpresenter.ContentScreens;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentType;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.models.entity.Entity;
import nz.co.rallavo.zta.RallaVoService;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.rallavo.RallaVoNativeEngine;
import standin.server.StandInServer;

/**
 * The welcome popup, in a product that turns it on (WelcomeProductApp): the first location fix starts the zone
 * service, the zone engine adds a "welcome" trigger and fires it, and the open screen shows the popup with the
 * signed-in visitor's name, the countdown to the next ticket session and the product's items; an item opens its
 * entity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WelcomeProductApp.class)
public class WelcomePopupJobsTest {

    /**
     * A fixed zone id; the trigger below is added under this same zone.
     */
    private static final String ZONE = "0b0f4b8e-3f0c-4d56-9b8a-6c1f7a2d9e01";
    /**
     * A fixed trigger id, used both to add the trigger and to fire it.
     */
    private static final String TRIGGER = "5d2a7c44-1e6b-4f0a-8c3d-2b9e6f1a7c02";

    @BeforeClass
    public static void server() {
        StandInServer.ensureStarted();
    }

    @After
    public void realClockAndNoFix() throws Exception {
        // setCurrentMillisFixed stays in effect for the whole JVM until it is reset, so it is
        // reset after every test.
        DateTimeUtils.setCurrentMillisSystem();
        // Clears the fix that gpsFix set, so the next test's first fix counts as the first again.
        ContentScreens.forgetLocationFix();
    }

    @Test
    public void aWelcomeTriggerShowsThePopupWithTheNextSessionAndAnItemOpensItsEntity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Turns on the location provider before any fix is sent.
        gpsOn();
        // The zone service binds RallaVoService in the app's process.
        RallaVoService zones = Robolectric.buildService(RallaVoService.class).create().get();
        // Without this mapping, Robolectric's bindService finds no service to bind to.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RallaVoService.class), zones.onBind(new Intent()));

        Intent next = signIn(openSignIn(), "visitor@example.com", "seattle42");
        ContentPresenterActivity profile = Robolectric.buildActivity(ContentPresenterActivity.class, next).setup().get();
        // Lets the profile's loads run before the fix arrives.
        idle(5);

        // The first location fix starts TriceService, which starts the zone engine.
        gpsFix(47.6062, -122.3421);
        // Gives the fix handling time to request the service start.
        idle(2);
        // (The Facebook SDK starts the advertising id service too.)
        Intent trice = shadowOf(app).getNextStartedService();
        // Skips started services that have no component or that name another class, stopping at
        // TriceService's intent or at null.
        while (trice != null && (trice.getComponent() == null || !TriceService.class.getName().equals(trice.getComponent().getClassName()))) {
            trice = shadowOf(app).getNextStartedService();
        }
        assertNotNull("the location fix started no TriceService", trice);
        // Robolectric only records started services, so the captured intent is used to create it
        // and send one start command (flags 0, startId 1).
        Robolectric.buildService(TriceService.class, trice).create().startCommand(0, 1);
        idle(2);

        // Three days before the visitor's first session (ses-1, 2030-06-01T17:00Z).
        DateTimeUtils.setCurrentMillisFixed(new DateTime("2030-05-29T17:00:00Z").getMillis());
        // latest() returns the engine that the service start created.
        RallaVoNativeEngine engine = RallaVoNativeEngine.latest();
        engine.addZone(ZONE, "Waterfront entrance");
        engine.addTrigger(ZONE, TRIGGER, "Welcome to the waterfront");
        // The trigger is fired only after both the zone and the trigger have been added.
        engine.fireAction(TRIGGER);
        idle(2);

        // The popup is looked up on the profile screen by its tag.
        WelcomePopupFragment popup = (WelcomePopupFragment) profile.getSupportFragmentManager().findFragmentByTag("trice_event_welcome");
        assertNotNull("no welcome popup", popup);
        TextView title = (TextView) popup.getView().findViewById(ViewIds.welcome_popup_main_title);
        TextView subtitle = (TextView) popup.getView().findViewById(ViewIds.welcome_popup_subtitle);
        assertEquals("Welcome, Ada!", title.getText().toString());
        // The sessions load 600 ms after the popup opens.
        for (int i = 0; i < 100 && !subtitle.getText().toString().startsWith("Your next"); i++) {
            idle(1);
        }
        // The clock was fixed 3 × 24 hours before the first session starts, so the countdown reads
        // 3 days.
        assertEquals("Your next session starts in 3 days", subtitle.getText().toString());
        // Fails unless WelcomeProductApp recorded true, that is, unless the session request asked
        // for active sessions only.
        assertEquals(Boolean.TRUE, WelcomeProductApp.askedOnlyActive);

        ListView list = (ListView) popup.getView().findViewById(ViewIds.welcome_popup_list_view);
        // The product supplies exactly one item to the list.
        assertEquals(1, list.getAdapter().getCount());
        TextView item = (TextView) list.getChildAt(0).findViewById(ViewIds.welcome_popup_list_item_title);
        assertEquals("Visit the Seattle Aquarium", item.getText().toString());
        // performItemClick returns true only when an item click listener handled the click.
        assertTrue(list.performItemClick(list.getChildAt(0), 0, 0));
        // The item click must start a ContentPresenterActivity for the Entity fragment with the
        // item's entity uid.
        Intent open = nextStarted(profile);
        assertNotNull("the item opened nothing", open);
        assertEquals(ContentPresenterActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(FragmentType.Entity, open.getSerializableExtra("fragment_type"));
        assertEquals("st-aquarium", open.<Entity>getParcelableExtra("entity").getUid());
    }
}
