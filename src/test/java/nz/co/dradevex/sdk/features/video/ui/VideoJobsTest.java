package nz.co.dradevex.sdk.features.video.ui;

import static nz.co.dradevex.sdk.features.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.VideoView;

import nz.co.dradevex.sdk.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The two players a video block opens: YouTube videos and uploaded videos. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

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
        int at = activity.youTubePlayer.getCurrentTimeMillis();
        idle(3);
        assertTrue(activity.youTubePlayer.getCurrentTimeMillis() > at);
    }

    @Test
    public void uploadedVideoPlaysInTheVideoView() throws Exception {
        String url = "https://api.example/media/clip.mp4";
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class,
                video(VideoPlayerActivity.class, url)).setup();
        idle(1);
        VideoView view = (VideoView) controller.get().findViewById(ViewIds.video_view);
        assertEquals(url, shadowOf(view).getVideoPath());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(2000, 0));
        MediaPlayer mp = new MediaPlayer();
        mp.setDataSource(url);
        mp.prepare();
        shadowOf(view).getOnPreparedListener().onPrepared(mp);
        assertTrue(mp.isPlaying());
        idle(2);
        controller.pause().stop().destroy();
    }
}
