/*
 * Robolectric tests that open an entity's content screen, find one module row, tap it, and check
 * what the tap started: an activity Intent, a service or a dialog. Each test loads its entity by
 * path from StandInServer, which the class starts once before any test runs, and goes through
 * ContentScreens, so the click throttle is reset and any earlier screen is paused. Where a tap
 * opens another screen, the test builds that activity from the captured Intent itself, because the
 * shadow only records the Intent. Tests that depend on shared state, such as the overlay setting
 * or the last location fix, set or clear it themselves.
 */
package nz.co.dradevex.sdk.framework.contentpresenter;

import static nz.co.dradevex.sdk.framework.contentpresenter.ContentScreens.click;
import static nz.co.dradevex.sdk.framework.contentpresenter.ContentScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.location.LocationListener;

import nz.co.dradevex.sdk.R;
import nz.co.dradevex.sdk.activities.ModuleImageFullScreenActivity;
import nz.co.dradevex.sdk.activities.TextModuleExpandActivity;
import nz.co.dradevex.sdk.features.gallery.GalleryActivity;
import nz.co.dradevex.sdk.features.video.ui.YouTubeVideoActivity;
import nz.co.dradevex.sdk.framework.audio.AudioHeadService;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import standin.server.StandInServer;

/** Each module row of an entity's About tab, tapped as a user would. */
@RunWith(RobolectricTestRunner.class)
public class ModuleRowsTest {

    @BeforeClass
    public static void server() {
        StandInServer.ensureStarted();
    }

    private static ContentPresenterActivity open(String path) {
        // Chains the three helpers in the order they need: load the entity, wrap it in an Intent,
        // then start the screen.
        return ContentScreens.open(ContentScreens.intent(ContentScreens.load(path)));
    }

    @Test
    public void textShowMoreOpensTheFullText() {
        ContentPresenterActivity a = open("organization/org-waterfront");
        // Looks the id up in the whole activity, so the first such container in the view tree is
        // clicked, not one taken from a named row.
        Intent expand = click(a, a.findViewById(R.id.module_show_more_root_container));
        assertEquals(TextModuleExpandActivity.class.getName(), expand.getComponent().getClassName());
        // Building the activity from the recorded Intent is what actually runs the expanded text
        // screen.
        TextModuleExpandActivity full = Robolectric.buildActivity(TextModuleExpandActivity.class, expand).setup().get();
        TextView body = (TextView) full.findViewById(R.id.activity_text_module_expand_body_text);
        assertTrue(body.getText().toString().contains("Pike Street Hillclimb"));
        // Tapping the show-more text on the expanded screen is expected to finish it once the
        // looper has run.
        full.findViewById(R.id.module_show_more_text).performClick();
        ContentScreens.pump(2);
        assertTrue(full.isFinishing());
    }

    @Test
    public void imageTapOpensTheGallery() {
        ContentPresenterActivity a = open("story/st-aquarium");
        // Thumbnail container 2 is the second of the row's three images, which the full-screen
        // pager should open at index 1 with the position text "2/3".
        Intent gallery = click(a, row(a, "image").findViewById(R.id.module_image_grid_layout_thumbnail_container_2));
        assertEquals(ModuleImageFullScreenActivity.class.getName(), gallery.getComponent().getClassName());
        ActivityController<ModuleImageFullScreenActivity> full = Robolectric.buildActivity(ModuleImageFullScreenActivity.class, gallery).setup();
        ContentScreens.pump(3);
        ViewPager pager = (ViewPager) full.get().findViewById(R.id.activity_full_screen_view_pager);
        assertEquals(1, pager.getCurrentItem());
        View shown = null;
        // The pager can hold more than one page view as children, so the page being shown is
        // picked by its position label rather than by child index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView position = (TextView) pager.getChildAt(i).findViewById(R.id.module_image_full_screen_position_text);
            shown = position.getText().toString().equals("2/3") ? pager.getChildAt(i) : shown;
        }
        assertEquals("The tide pool", ((TextView) shown.findViewById(R.id.module_image_full_screen_caption)).getText().toString());
        assertTrue(((ImageView) shown.findViewById(R.id.module_image_full_screen_image)).getDrawable() != null);
        full.pause().stop();
    }

    @Test
    public void imageShowMoreOpensTheWholeGallery() {
        ContentPresenterActivity a = open("story/st-aquarium");
        Intent gallery = click(a, row(a, "image").findViewById(R.id.module_show_more_root_container));
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        GalleryActivity all = Robolectric.buildActivity(GalleryActivity.class, gallery).setup().get();
        RecyclerView grid = (RecyclerView) all.findViewById(R.id.fragment_module_gallery_recyclerView);
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    @Test
    public void vimeoVideoTapOpensTheVideoUrl() {
        ContentPresenterActivity a = open("story/st-aquarium");
        Intent view = click(a, row(a, "video").findViewById(R.id.video_container));
        // For this story's video the tap hands the URL to another app through ACTION_VIEW instead
        // of starting an in-app player.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/videos/feeding-time", view.getDataString());
    }

    @Test
    public void youtubeVideoTapOpensThePlayer() {
        ContentPresenterActivity a = open("story/st-wheel");
        Intent player = click(a, row(a, "video").findViewById(R.id.video_container));
        assertEquals(YouTubeVideoActivity.class.getName(), player.getComponent().getClassName());
        // Only checks that the player screen can be set up from the captured Intent without
        // throwing.
        Robolectric.buildActivity(YouTubeVideoActivity.class, player).setup();
    }

    @Test
    public void audioTapPlaysInTheAudioService() {
        // With overlay drawing allowed the tap goes straight to the audio service; the next test
        // covers the refused case.
        ShadowSettings.setCanDrawOverlays(true);
        ContentPresenterActivity a = open("story/st-aquarium");
        // Drains every service started while the screen opened, so the next poll returns only what
        // the tap starts.
        while (shadowOf(a.getApplication()).getNextStartedService() != null) { }
        row(a, "audio").findViewById(R.id.module_audio_grid_layout_thumbnail_container).performClick();
        ContentScreens.pump(2);
        Intent play = shadowOf(a.getApplication()).getNextStartedService();
        assertEquals(AudioHeadService.class.getName(), play.getComponent().getClassName());
        // ShadowMediaPlayer needs media info for a data source before it can prepare it: here a
        // duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://api.example/media/silence.wav"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Runs the service's create and start-command steps with flags 0 and start id 1.
        Robolectric.buildService(AudioHeadService.class, play).create().startCommand(0, 1);
        ContentScreens.pump(1);
        TextView title = null;
        // The service shows its player in a window; the shadow window manager lists every added
        // view, and the first one holding the title view is used.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(a.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            title = title != null ? title : (TextView) window.findViewById(R.id.module_audio_player_notification_view_title);
        }
        assertEquals("Welcome to the aquarium", title.getText().toString());
    }

    @Test
    public void audioTapWithoutOverlayPermissionAsksForIt() {
        // With overlay permission refused, the tap shows a dialog instead of starting the service.
        ShadowSettings.setCanDrawOverlays(false);
        ContentPresenterActivity a = open("story/st-aquarium");
        row(a, "audio").findViewById(R.id.module_audio_grid_layout_thumbnail_container).performClick();
        ContentScreens.pump(2);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button is expected to send the user to the system overlay settings screen.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ContentScreens.pump(1);
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
    }

    @Test
    public void linkRowsOpenTheUrlOrTheEntity() {
        ContentPresenterActivity a = open("organization/org-waterfront");
        android.view.View links = row(a, "link");
        // The link row holds two kinds of entry: one opens a web URL, the other opens another
        // content screen for a linked entity.
        Intent url = click(a, links.findViewById(R.id.module_link_link_row_container));
        assertEquals("https://example.com/ferries", url.getDataString());
        Intent entity = click(a, links.findViewById(R.id.module_link_entity_row_container));
        assertEquals(ContentPresenterActivity.class.getName(), entity.getComponent().getClassName());
    }

    @Test
    public void locationTapOpensTheMapAndDirections() throws Exception {
        ContentPresenterActivity a = open("story/st-aquarium");
        View location = row(a, "location");
        Intent geo = click(a, location.findViewById(R.id.module_location_address_container));
        // The data string is given as the assertion message, so a mismatch shows the whole URI.
        assertTrue(geo.getDataString(), geo.getDataString().startsWith("geo:47.6076,-122.343"));
        // The resolver is cast to the location library's listener and handed this fix directly, as
        // a location update would be; the distance entry then uses it as the start point of the
        // directions.
        Location here = new Location("fused");
        here.setLatitude(47.61);
        here.setLongitude(-122.33);
        ((LocationListener) SdkApplication.getComponent().getLocationResolver()).onLocationChanged(here);
        Intent directions = click(a, location.findViewById(R.id.module_location_distance_container));
        // Cleared before the assertion, so the static fix is forgotten even when the check fails.
        ContentScreens.forgetLocationFix();
        assertTrue(directions.getDataString(), directions.getDataString().startsWith("http://maps.google.com/maps?saddr=47.61,-122.33&daddr=47.6076,-122.343"));
    }

    @Test
    public void taggingRowOpensTheTagScreen() {
        ContentPresenterActivity a = open("story/st-aquarium");
        // The span is taken from the tag text and its onClick called directly, as a tap on that
        // text would.
        TextView tags = (TextView) ContentScreens.row(a, "tagging").findViewById(R.id.module_tagging_text);
        ((Spanned) tags.getText()).getSpans(0, tags.length(), ClickableSpan.class)[0].onClick(tags);
        ContentScreens.pump(2);
        Intent tagScreen = shadowOf(a).getNextStartedActivity();
        assertEquals(ContentPresenterActivity.class.getName(), tagScreen.getComponent().getClassName());
        // String.valueOf compares the extra by its string form, so an enum constant named Tagging
        // matches.
        assertEquals("Tagging", String.valueOf(tagScreen.getSerializableExtra("fragment_type")));
    }
}
