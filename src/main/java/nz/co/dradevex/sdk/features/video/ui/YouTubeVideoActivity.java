/*
 * Full-screen activity that hosts the YouTube player. onCreate starts the shared presenter with
 * the intent extras and offline true, which parses the URL into a video id and makes
 * YouTubeHostCallbacks insert the player fragment. The position is saved in onPause and handed to
 * the presenter in onDestroy, which ends polling and reports watched time.
 */
package nz.co.dradevex.sdk.features.video.ui;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.youtube.player.YouTubePlayer;

import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.activities.BaseActivity;
import nz.co.dradevex.sdk.features.video.player.PlayerHost;
import nz.co.dradevex.sdk.features.video.player.VideoPlayerPresenter;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

/**
 * Full-screen activity that plays a video with the YouTube player.
 */
public class YouTubeVideoActivity extends BaseActivity {
    YouTubePlayer.OnInitializedListener initListener = new YouTubeInitListener(this);
    YouTubePlayer youTubePlayer;
    /**
     * Encapsulates communication for the view.
     */
    private PlayerHost hostCallbacks = new YouTubeHostCallbacks(this);
    VideoPlayerPresenter presenter;
    private int playbackPosition;

    public YouTubeVideoActivity() {
        // The presenter is taken from the SDK component at construction, before onCreate uses it.
        presenter = SdkApplication.getComponent().getVideo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature is requested before setContentView, as Android requires.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(LayoutIds.activity_youtube);
        presenter.start(hostCallbacks, getIntent().getExtras(), true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // the player is only set once YouTube initialization has succeeded
        if (youTubePlayer != null) {
            playbackPosition = youTubePlayer.getCurrentTimeMillis();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onPosition(playbackPosition);
        }
    }
}
