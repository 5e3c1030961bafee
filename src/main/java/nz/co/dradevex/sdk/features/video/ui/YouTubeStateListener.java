/*
 * Reacts to YouTube player state changes for the activity reached through its init listener. Once
 * a video is loaded it gives the presenter the duration and starts position polling; on a player
 * error it logs and shows the presenter's load error. Other events are ignored.
 */
package nz.co.dradevex.sdk.features.video.ui;

import com.google.android.youtube.player.YouTubePlayer;

import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

class YouTubeStateListener implements YouTubePlayer.PlayerStateChangeListener {
    final YouTubeInitListener initListener;

    YouTubeStateListener(YouTubeInitListener youTubeInitListener) {
        this.initListener = youTubeInitListener;
    }

    @Override
    public void onLoading() {
        // nothing to do here
    }

    @Override
    public void onLoaded(String arg0) {
        if (initListener.activity.presenter != null) {
            // setDuration resets the watched count before polling begins, so counting starts with
            // the loaded video.
            initListener.activity.presenter.setDuration(initListener.activity.youTubePlayer.getDurationMillis());
            initListener.activity.presenter.startPositionTask();
        }
    }

    @Override
    public void onAdStarted() {
        // nothing to do here
    }

    @Override
    public void onVideoStarted() {
    }

    @Override
    public void onVideoEnded() {
        // nothing to do here
    }

    @Override
    public void onError(YouTubePlayer.ErrorReason error) {
        SdkApplication.getComponent().getLogger().warn("YouTube error=" + error);
        if (initListener.activity.presenter != null) {
            initListener.activity.presenter.onPlaybackError();
        }
    }
}
