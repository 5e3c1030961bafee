/*
 * Stand-in for the YouTube Android Player API's YouTubePlayerSupportFragment (not served by any
 * Maven repository). It shows an empty black view and, once started, hands the listener a
 * StandInYouTubePlayer, or reports DEVELOPER_KEY_INVALID when the key is empty.
 */
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Returns a plain black view in place of the library's player view and plays nothing; once
 * resumed, it hands the listener one StandInYouTubePlayer, whose clock it pauses in onPause.
 */
public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private String developerKey;
    private YouTubePlayer.OnInitializedListener listener;
    private StandInYouTubePlayer player;

    public static YouTubePlayerSupportFragment newInstance() {
        return new YouTubePlayerSupportFragment();
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        this.developerKey = developerKey;
        this.listener = listener;
        if (isResumed()) {
            deliver();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(Color.BLACK);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        deliver();
    }

    @Override
    public void onPause() {
        if (player != null) {
            player.pause();
        }
        super.onPause();
    }

    private void deliver() {
        if (listener == null || player != null) {
            return;
        }
        if (developerKey == null || developerKey.length() == 0) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
            listener = null;
            return;
        }
        player = new StandInYouTubePlayer();
        listener.onInitializationSuccess(this, player, false);
    }
}
