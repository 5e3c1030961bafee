/*
 * Runs when the VideoView's media is ready: hides the progress bar, hands the MediaPlayer to the
 * fragment, and, if the fragment is not paused, starts playback, restores the saved position and
 * begins position polling.
 */
package nz.co.dradevex.sdk.features.video.ui;

import android.media.MediaPlayer;
import android.view.View;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoPlayerFragment fragment;

    VideoPreparedListener(VideoPlayerFragment videoPlayerFragment) {
        this.fragment = videoPlayerFragment;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        fragment.logger.info("onPrepared, lastPosition=" + fragment.lastPosition
                + ", mActivityPaused=" + fragment.paused);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.state = PlayerState.PAUSED;
        fragment.player = player;
        if (!fragment.paused) {
            fragment.player.start();
            // A saved position means a return after onPause: playback seeks there and pauses, and
            // the duration from the first preparation is kept.
            if (fragment.lastPosition > 0) {
                // seek
                fragment.player.seekTo(fragment.lastPosition);
                fragment.player.pause();
            } else {
                //not seeking - set the duration
                fragment.presenter.setDuration(fragment.player.getDuration());
            }
            fragment.state = PlayerState.PLAYING;
            fragment.presenter.startPositionTask();
        }
    }

}
