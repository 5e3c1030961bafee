/*
 * Plays a video in an Android VideoView and connects it to the shared presenter. newInstance
 * stores URL, title and entity id under the keys the presenter reads. onCreateView starts the
 * presenter with offline false, so a downloaded copy is played when one exists, otherwise the
 * given URL. onViewCreated wires the media controller and the info, prepared and completion
 * listeners, which share this fragment's package-private fields. onPause and onDestroy save the
 * position and report it for the watched-time analytic.
 */
package nz.co.dradevex.sdk.features.video.ui;

import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.ButterKnife;

import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.features.video.player.PlayerHost;
import nz.co.dradevex.sdk.features.video.player.VideoPlayerPresenter;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;

/**
 * Video player fragment which uses the android MediaPlayer class.
 */

public class VideoPlayerFragment extends Fragment implements View.OnTouchListener {

    public static VideoPlayerFragment newInstance(String url, String videoStreamTitle, String entityUid) {
        Bundle bundle = new Bundle();
        bundle.putString("VPU", url);
        bundle.putString("VPT", videoStreamTitle);
        bundle.putString("entity_uid", entityUid);
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private VideoView mVideoView;
    private MediaController mediaController;
    /**
     * Set by onPause and cleared by onResume; VideoPreparedListener starts playback only when it
     * is false.
     */
    boolean paused;
    Logger logger;
    /**
     * The player is either stopped, playing or paused.
     */
    PlayerState state = PlayerState.STOPPED;
    int lastPosition;    // position when activity went pause (in ms).
    ProgressBar progressBar;
    VideoPlayerPresenter presenter;
    private PlayerHost hostCallbacks = new VideoPlayerHostCallbacks(this);
    /**
     * Stays null until VideoPreparedListener runs; until then VideoPlayerHostCallbacks reports
     * position 0.
     */
    MediaPlayer player; // will contain the active player instance


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_video_player, container, false);
        logger = SdkApplication.getComponent().getLogger();
        presenter = SdkApplication.getComponent().getVideo();
        // Started here, before onViewCreated, so the video URL is resolved before the VideoView is
        // given a path.
        presenter.start(hostCallbacks, getArguments(), false);
        progressBar = (ProgressBar) view.findViewById(ViewIds.progress_bar);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logger = SdkApplication.getComponent().getLogger();
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mVideoView = ButterKnife.findById(view, ViewIds.video_view);
        view.setOnTouchListener(this);
        mediaController = new MediaController(getActivity());
        mediaController.setAnchorView(mVideoView);
        mVideoView.setMediaController(mediaController);
        String videoUrl = presenter.getVideoUrl();
        // A null URL means the presenter already showed the load error, so the view gets no path.
        if (videoUrl != null) {
            mVideoView.setVideoPath(videoUrl);
        }
        // VideoView.setOnInfoListener exists only from API 17, so older devices get no info
        // logging.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mVideoView.setOnInfoListener(new VideoInfoListener(this));
        }

        mVideoView.setOnPreparedListener(new VideoPreparedListener(this));
        mVideoView.setOnCompletionListener(new VideoCompletionListener(this));
        mVideoView.requestFocus();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        if (state != PlayerState.STOPPED) {
            // Saved so VideoPreparedListener can seek back to it and onDestroy can report it.
            lastPosition = player.getCurrentPosition();
        }
        presenter.stopPositionTask();
        // && binds tighter than ||: pauses when the tracked state is PLAYING with a player, or
        // whenever the view reports playback.
        if (player != null && state == PlayerState.PLAYING || mVideoView != null && mVideoView.isPlaying()) {
            player.pause();
            // STOPPED rather than PAUSED, so a second onPause does not overwrite lastPosition.
            state = PlayerState.STOPPED;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Reports the position saved in onPause; the presenter then stops polling and logs the
            // watched percentage.
            presenter.onPosition(lastPosition);
        }
        if (getActivity() != null) {
            // Returns the hardware volume keys to the ringer stream after onViewCreated set them
            // to music.
            getActivity().setVolumeControlStream(AudioManager.STREAM_RING);
        }
    }


    /**
     * When the view is touched, we show the controls for 2 seconds.
     */

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mVideoView != null && mediaController != null) {
            mediaController.show(2000);
        }
        // Returning false leaves the touch unconsumed for other handlers.
        return false;
    }
}
