/*
 * Tests the two video players. The YouTube tests start YouTubeVideoActivity from an intent built
 * by video() and check that a player exists, and for a video link that its time advances between
 * idles. The uploaded-video test opens a story, clicks the second row of its video module, and
 * checks that the manifest resolves the started intent. It then starts VideoPlayerActivity, checks
 * the video path, registers media info with ShadowMediaPlayer, and fires the prepared listener to
 * check that playback starts. Only that last test starts the server, and it does so inside the
 * test.
 */
package nz.co.dradevex.sdk.features.video.ui;

import static nz.co.dradevex.sdk.features.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.VideoView;

import java.net.URL;

import nz.co.dradevex.sdk.R;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.framework.contentpresenter.ContentScreens;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.server.StandInServer;

/** The two players a video block opens: YouTube videos and uploaded videos. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    /**
     * Puts the URL under VPU and the title text under VPT; every test uses the same entity uid.
     */
    private static Intent video(Class<?> player, String url) {
        return new Intent(RuntimeEnvironment.getApplication(), player)
                .putExtra("VPU", url).putExtra("VPT", "A ride at dusk").putExtra("entity_uid", "st-wheel");
    }

    @Test
    public void youTubePlayerPlaysTheVideoOfTheLink() throws Exception {
        YouTubeVideoActivity activity = Robolectric.buildActivity(YouTubeVideoActivity.class,
                video(YouTubeVideoActivity.class, "https://www.youtube.com/watch?v=standin-video-1")).setup().get();
        idle(3);
        assertNotNull(activity.youTubePlayer);
        // The time is read before and after a further idle, and the later reading must be larger,
        // which shows playback moved on.
        int at = activity.youTubePlayer.getCurrentTimeMillis();
        idle(3);
        assertTrue(activity.youTubePlayer.getCurrentTimeMillis() > at);
    }

    @Test
    public void youTubePlayerOpensAPlaylistLink() throws Exception {
        // A playlist link only has to yield a player; its time is not checked.
        YouTubeVideoActivity activity = Robolectric.buildActivity(YouTubeVideoActivity.class,
                video(YouTubeVideoActivity.class, "https://www.youtube.com/playlist?list=standin-list")).setup().get();
        idle(3);
        assertNotNull(activity.youTubePlayer);
    }

    /** The story's video module: a YouTube row, then an uploaded video whose file the server serves. */
    @Test
    public void uploadedVideoRowPlaysTheServedVideo() throws Exception {
        // Only this test needs the server, so it is started here rather than once for the class.
        StandInServer.ensureStarted();
        ContentPresenterActivity story = ContentScreens.open(ContentScreens.intent(ContentScreens.load("story/st-wheel")));
        // Index 1 in the module's rows is the uploaded video, which comes after the YouTube row.
        ViewGroup rows = (ViewGroup) ContentScreens.row(story, "video").findViewById(R.id.module_content);
        // click returns the intent that the click on the video container started.
        Intent play = ContentScreens.click(story, rows.getChildAt(1).findViewById(R.id.video_container));
        assertNotNull("the manifest declares no player", story.getPackageManager().resolveActivity(play, 0));

        String served = "https://api.example/media/wheel-ride.mp4";
        // Asks the server directly, so a wrong content type fails here before the player is
        // involved.
        assertEquals("video/mp4", new URL(served).openConnection().getContentType());
        ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup();
        VideoView view = (VideoView) player.get().findViewById(ViewIds.video_view);
        // The player has to pass the served URL to the VideoView unchanged.
        assertEquals(served, shadowOf(view).getVideoPath());
        // ShadowMediaPlayer needs media info registered for a data source before prepare;
        // MediaInfo(1000, 0) is a 1000 ms duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(served), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer mp = new MediaPlayer();
        mp.setDataSource(served);
        mp.prepare();
        // Hands the prepared player to the activity's own listener, which is what must start it,
        // as isPlaying then checks.
        shadowOf(view).getOnPreparedListener().onPrepared(mp);
        assertTrue(mp.isPlaying());
        // Takes the activity through pause, stop and destroy in lifecycle order.
        player.pause().stop().destroy();
    }
}
