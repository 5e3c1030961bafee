/*
 * Stand-in player behind the YouTube Player API stand-in (the real player streams from the YouTube
 * service, which is not available). It renders nothing; it keeps the loaded video id and a
 * playback clock that runs from the requested start time while playing. The length of a video is
 * not known without the service, so getDurationMillis() is 0 until one is known.
 */
package com.google.android.youtube.player;

import android.os.SystemClock;

class StandInYouTubePlayer implements YouTubePlayer {

    private PlayerStateChangeListener stateListener;
    private String videoId;
    private int positionMs;
    private long playingSince = -1;

    @Override
    public void setPlayerStyle(PlayerStyle style) {
    }

    @Override
    public void addFullscreenControlFlag(int flag) {
    }

    @Override
    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        this.stateListener = listener;
    }

    @Override
    public void loadVideo(String videoId, int timeMillis) {
        this.videoId = videoId;
        positionMs = Math.max(0, timeMillis);
        playingSince = -1;
        if (stateListener != null) {
            stateListener.onLoading();
        }
        if (videoId == null || videoId.length() == 0) {
            if (stateListener != null) {
                stateListener.onError(ErrorReason.NOT_PLAYABLE);
            }
            return;
        }
        if (stateListener != null) {
            stateListener.onLoaded(videoId);
        }
        playingSince = SystemClock.elapsedRealtime();
        if (stateListener != null) {
            stateListener.onVideoStarted();
        }
    }

    @Override
    public int getCurrentTimeMillis() {
        if (playingSince < 0) {
            return positionMs;
        }
        return positionMs + (int) (SystemClock.elapsedRealtime() - playingSince);
    }

    @Override
    public int getDurationMillis() {
        return 0;
    }

    void pause() {
        positionMs = getCurrentTimeMillis();
        playingSince = -1;
    }
}
