/*
 * Logs and marks the fragment STOPPED when native playback reaches the end, so a later onPause
 * keeps the previous lastPosition.
 */
package nz.co.dradevex.sdk.features.video.ui;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoPlayerFragment fragment;

    VideoCompletionListener(VideoPlayerFragment videoPlayerFragment) {
        this.fragment = videoPlayerFragment;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        fragment.logger.info("onCompletion");
        fragment.state = PlayerState.STOPPED;
    }
}
