/*
 * Receives the outcome of initializing the YouTube player fragment. On success it stores the
 * player on the activity, sets its style and fullscreen flag, attaches a YouTubeStateListener and
 * loads the presenter's video from the start; on failure it logs the result and lets the presenter
 * show the load error.
 */
package nz.co.dradevex.sdk.features.video.ui;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

class YouTubeInitListener implements YouTubePlayer.OnInitializedListener {
    final YouTubeVideoActivity activity;

    YouTubeInitListener(YouTubeVideoActivity youTubeVideoActivity) {
        activity = youTubeVideoActivity;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer player, boolean b) {
        activity.youTubePlayer = player;
        activity.youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
        activity.youTubePlayer.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT);
        activity.youTubePlayer.setPlayerStateChangeListener(new YouTubeStateListener(this));
        if (activity.presenter != null) {
            // The presenter's URL is the video id parsed by resolveUrl, since the activity starts
            // the presenter with offline true.
            activity.youTubePlayer.loadVideo(activity.presenter.getVideoUrl(), 0);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult result) {
        SdkApplication.getComponent().getLogger().warn("YouTube error=" + result);
        if (activity.presenter != null) {
            activity.presenter.onPlaybackError();
        }
    }
}
