/*
 * Drives the app's start chain in Robolectric and returns the screen it reaches. Each step reads
 * the intent the previous activity started through Screens.nextStarted, checks that the intent
 * names the expected class, and builds that activity from it. A step therefore works only after
 * the one before it has run.
 */
package nz.co.dradevex.experienceseattle;

import static nz.co.dradevex.sdk.features.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.VideoView;

import java.time.Duration;

import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.features.panorama.ui.PanoramaActivity;
import nz.co.dradevex.sdk.features.splashscreen.ui.SplashScreenActivity;
import nz.co.dradevex.sdk.framework.bootstraplauncher.ui.BootstrapLauncherActivity;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;

import org.robolectric.Robolectric;

/** Walks the app's start chain as a user would: launcher, splash video, panorama button, home screen. */
public final class AppFlow {

    static void idle() throws InterruptedException {
        // The real sleep gives other threads time to progress before the main looper runs the
        // tasks due in the next 500 ms of looper time.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Fails at once if the chain went somewhere else. A null intent from a nextStarted timeout
        // fails here with a NullPointerException.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static PanoramaActivity panorama() throws InterruptedException {
        Activity launcher = Robolectric.buildActivity(BootstrapLauncherActivity.class).setup().get();
        SplashScreenActivity splash = start(SplashScreenActivity.class, nextStarted(launcher));
        VideoView video = (VideoView) splash.findViewById(ViewIds.splash_video_view);
        // Calls the splash video's completion listener directly, as if playback had ended; the
        // splash is then expected to start the panorama.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        return start(PanoramaActivity.class, nextStarted(splash));
    }

    public static ContentPresenterActivity home() throws InterruptedException {
        PanoramaActivity panorama = panorama();
        panorama.findViewById(ViewIds.panorama_web_view_button).performClick();
        return start(ContentPresenterActivity.class, nextStarted(panorama));
    }
}
