/*
 * Plays a list of audio blocks passed in a start intent and shows a player bar as an overlay
 * window, with time labels, a seek bar and play/pause, previous, next and close controls. onCreate
 * builds one MediaPlayer, a Handler, the overlay and the event bus subscription. onStartCommand
 * loads the list and calls startAudio. Preparation then starts playback and a once-a-second
 * progress loop, and each completed track skips to the next. playbackState, isSeeking,
 * audioFocusState and pausedBySystem are shared by the UI callbacks, the focus listener and the
 * skip logic. Teardown goes through destroySelf, which the destroyed flag limits to one run.
 */
package nz.co.dradevex.sdk.framework.audio;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import nz.co.dradevex.sdk.DimensionIds;
import nz.co.dradevex.sdk.DrawableIds2;
import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.framework.eventbus.events.LifecycleEvent;
import nz.co.dradevex.sdk.framework.eventbus.events.SimpleEvent;
import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.eventbus.api.EventListener;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.models.module.ModuleBlock;

import org.greenrobot.eventbus.Subscribe;

public class AudioHeadService extends Service implements AudioManager.OnAudioFocusChangeListener, EventListener
{

    /**
     * Only ACTION_PLAY_FRESH is matched against incoming intents; the other actions are passed
     * internally, to updateNotification to pick the button state and to skipTrack to pick a
     * direction.
     */
    private static final String ACTION_PLAY_FRESH = "action_play_fresh";
    private static final String ACTION_NEXT = "action_next";
    private static final String ACTION_PREVIOUS = "action_previous";
    private static final String ACTION_PAUSE = "action_pause";
    private static final String ACTION_PLAY = "action_play";

    private AudioManager audioManager;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    /**
     * One player for the whole service: it is reset between tracks so it can take a new data
     * source, and only destroySelf releases it.
     */
    MediaPlayer mediaPlayer;
    /**
     * A Handler built without a looper binds to the thread that runs onCreate, so
     * progressUpdateTask runs on the service's main thread.
     */
    Handler handler;

    LinearLayout notificationView;
    private TextView currentTimeView;
    private TextView totalTimeView;
    private SeekBar durationSeekBar;
    ProgressBar progressBar;
    LinearLayout buttonContainer;
    private ImageView playPauseButton;

    /**
     * The playlist and the position in it; currentIndex must be a valid index before startAudio,
     * getCurrentTitle or updateNotification read the list.
     */
    ArrayList<ModuleBlock> mediaBlocks;
    int currentIndex;
    private boolean allowLoudspeaker;
    private String entityName;
    private String entityId;
    /**
     * destroySelf can be reached from dismiss, onDestroy, onTaskRemoved and both event handlers,
     * and its own stopService call triggers onDestroy again; this flag makes the teardown run
     * once.
     */
    private boolean destroyed;

    PlaybackProgressTracker playbackTracker;
    /**
     * Starts STOPPED, is PREPARING while a source loads, becomes PLAYING or PAUSED, and returns to
     * STOPPED after the last track completes.
     */
    PlaybackState playbackState = PlaybackState.STOPPED;
    private AudioFocusState audioFocusState = AudioFocusState.NO_FOCUS_NO_DUCK;
    /**
     * Records whether a focus loss interrupted active playback, so that regaining focus resumes
     * only in that case.
     */
    private boolean pausedBySystem;

    private Logger logger;

    private EventBusApi eventBusRegistrar;

    /**
     * Static, so other code can read whether the overlay is attached without holding the service;
     * showNotification and hideNotification set it.
     */
    public static boolean isVisible;

    /**
     * True while the user drags the seek bar: drag changes then seek the player, and the progress
     * loop stops overwriting the bar.
     */
    boolean isSeeking;

    @Override
    public void onCreate()
    {
        super.onCreate();

        logger = SdkApplication.getComponent().getLogger();
        // The event bus must be assigned before registerEventBus, which subscribes through it.
        eventBusRegistrar = SdkApplication.getComponent().getEventBus();

        registerEventBus();

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        mediaPlayer = new MediaPlayer();
        handler = new Handler();
        // Adds the overlay straight away, so the bar is on screen before any track has loaded.
        createNotificationView();
        playbackTracker = SdkApplication.getComponent().getPlaybackProgressTracker();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // A set entityName means an earlier track was bound to the tracker, so its listening
        // is reported first.
        if (entityName != null)
        {
            playbackTracker.reportListened();
        }
        if (intent.getAction() != null && intent.getAction().equalsIgnoreCase(ACTION_PLAY_FRESH))
        {
            // A reset without release puts the reused player back in its idle state, where
            // setDataSource is allowed again.
            releasePlayer(false);
            resetTimeLabels();
            mediaBlocks = intent.getParcelableArrayListExtra("media_player_info_blocks");
            currentIndex = intent.getIntExtra("media_player_info_position", 0);
            // Defaults to true (music stream); false sends playback through the voice-call stream
            // in startAudio.
            allowLoudspeaker = intent.getBooleanExtra("media_player_info_allow_loudspeaker", true);
            entityName = intent.getStringExtra("media_player_info_entity_name");
            entityId = intent.getStringExtra("media_player_info_entity_id");
            startAudio(mediaBlocks.get(currentIndex).getAudioUrl());
            updateNotification(ACTION_PLAY);
        }
        else
        {
            logger.warn("intent action null");
        }

        // With START_NOT_STICKY the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @SuppressLint("InflateParams")
    private void createNotificationView()
    {
        // Player bar shown as an overlay window at the bottom of the screen
        layoutParams = new WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            getResources().getDimensionPixelSize(DimensionIds.module_audio_player_notification_view_height),
            WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        );

        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        // Inflated without a parent because the window manager becomes its parent in
        // showNotification.
        notificationView = (LinearLayout) ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
            LayoutIds.module_audio_player_notification_view, null
        );

        currentTimeView = ButterKnife.findById(notificationView, ViewIds.module_audio_player_notification_view_current_time);
        totalTimeView = ButterKnife.findById(notificationView, ViewIds.module_audio_player_notification_view_total_time);
        durationSeekBar = ButterKnife.findById(notificationView, ViewIds.module_audio_player_notification_view_duration_progress_bar);
        durationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // onProgressChanged also fires for the setProgress calls in updateProgress; the
                // guard limits seeking to user drags. The progress value is in milliseconds
                // because the bar's max is the track duration.
                if (isSeeking)
                {
                    // The tracker is given the new position before the player jumps to it.
                    playbackTracker.accumulateProgress(progress);
                    updateTimeLabels(progress);
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                isSeeking = false;
            }
        });

        progressBar = ButterKnife.findById(
            notificationView, ViewIds.module_audio_player_notification_view_progress_bar
        );
        buttonContainer = ButterKnife.findById(
            notificationView, ViewIds.module_audio_player_notification_view_button_container
        );
        playPauseButton = ButterKnife.findById(notificationView, ViewIds.module_audio_player_notification_view_play_and_pause);

        showNotification();
    }

    private void startAudio(String audioUrl)
    {
        try
        {
            logger.debug("startAudio " + audioUrl);
            // The tracker reads the live position through progressProvider; its progress is reset
            // with the real duration once onPrepared runs.
            playbackTracker.bindTrack(progressProvider, entityId, getCurrentTitle());
            ensureAudioFocus();
            progressBar.setVisibility(View.VISIBLE);
            buttonContainer.setVisibility(View.GONE);
            // The stream type must be chosen before the player is prepared, so it is set before
            // the data source.
            if (!allowLoudspeaker)
            {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            }
            else
            {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
            {
                @Override
                public void onPrepared(MediaPlayer mp)
                {
                    progressBar.setVisibility(View.GONE);
                    buttonContainer.setVisibility(View.VISIBLE);

                    // play() then moves the state to PLAYING; the progress loop and the tracker
                    // reset start only after the source is ready.
                    playbackState = PlaybackState.PAUSED;
                    play();
                    // Each run of progressUpdateTask calls updateProgress, which posts the task
                    // again, so the loop keeps running until a removeCallbacks call stops it.
                    handler.postDelayed(progressUpdateTask, 10);
                    playbackTracker.resetProgress(mp.getDuration());
                }
            });
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
            {
                @Override
                public void onCompletion(MediaPlayer mp)
                {
                    skipTrack(ACTION_NEXT);
                }
            });
            // prepareAsync returns at once; onPrepared runs later on this thread's looper and
            // moves the state on from PREPARING.
            playbackState = PlaybackState.PREPARING;
        }
        catch (IOException e)
        {
            logger.warn("prepare() failed");
            // Nothing is loaded, so resume and pause leave the player alone; the buttons stay usable.
            playbackState = PlaybackState.PREPARING;
            progressBar.setVisibility(View.GONE);
            buttonContainer.setVisibility(View.VISIBLE);
        }
    }

    private void skipTrack(String action)
    {
        // An action other than next or previous leaves the index as it is, which reloads the
        // current track.
        int trackIndex = currentIndex;
        if (action.equals(ACTION_NEXT))
        {
            ++trackIndex;
        }
        else
        {
            if (action.equals(ACTION_PREVIOUS))
            {
                --trackIndex;
            }
        }

        // Listening is reported on every skip, even when the new index is out of range.
        playbackTracker.reportListened();

        // With three tracks and currentIndex 2, next gives 3, which equals the size, so the second
        // branch stops playback and shows the play icon. Previous from index 0 gives -1, which
        // matches neither branch, so nothing changes.
        if ((trackIndex >= 0) && (trackIndex < mediaBlocks.size()))
        {
            handler.removeCallbacks(progressUpdateTask);
            resetTimeLabels();
            // Stop and reset bring the player back to idle so that startAudio can set the next
            // source.
            mediaPlayer.stop();
            mediaPlayer.reset();
            currentIndex = trackIndex;
            startAudio(mediaBlocks.get(currentIndex).getAudioUrl());
            updateNotification("");
        }
        else if (trackIndex == mediaBlocks.size())
        {
            handler.removeCallbacks(progressUpdateTask);
            resetTimeLabels();
            // The player is not reset here; from STOPPED, resume() plays again and resets the
            // tracker's progress.
            playbackState = PlaybackState.STOPPED;
            updateNotification(ACTION_PAUSE);
        }
    }

    private String getCurrentTitle()
    {
        final String currentTitle = mediaBlocks.get(currentIndex).getTitle();
        // A null or empty block title falls back to the entity name.
        return TextUtils.isEmpty(currentTitle) ? entityName : currentTitle;
    }

    private void updateNotification(final String action)
    {
        ((TextView) notificationView
            .findViewById(ViewIds.module_audio_player_notification_view_title))
            .setText(getCurrentTitle());

        // A fresh Handler is used here, so handler.removeCallbacks never cancels this delayed
        // image load.
        new Handler().postDelayed(new AudioNotificationImageLoader(this), 500L);

        // The click listeners are rebuilt on every call and replace the earlier ones.
        notificationView.findViewById(
            ViewIds.module_audio_player_notification_view_next)
            .setOnClickListener(new AudioNextClickListener(this)
            );

        notificationView.findViewById(
            ViewIds.module_audio_player_notification_view_prev)
            .setOnClickListener(new AudioPreviousClickListener(this)
            );

        notificationView.findViewById(
            ViewIds.module_audio_player_notification_view_close)
            .setOnClickListener(new AudioDelayedClickListener(this)
            );

        // The action names the state being entered: ACTION_PAUSE shows the play icon, and any
        // other value (including "") shows the pause icon, whose click calls pause().
        if (action.equalsIgnoreCase(ACTION_PAUSE))
        {
            playPauseButton.setImageDrawable(
                getResources().getDrawable(DrawableIds2.ic_module_audio_player_notification_view_play));
            playPauseButton.setOnClickListener(new AudioPlayPauseClickListener(this));
        }
        else
        {
            playPauseButton.setImageDrawable(
                getResources().getDrawable(DrawableIds2.ic_module_audio_player_notification_view_pause));
            playPauseButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    pause();
                }
            });
        }
        // INVISIBLE keeps the buttons' space in the layout. With a single-track list, both
        // previous and next are hidden.
        notificationView.findViewById(ViewIds.module_audio_player_notification_view_prev).setVisibility(
            currentIndex == 0 ? View.INVISIBLE : View.VISIBLE);
        notificationView.findViewById(ViewIds.module_audio_player_notification_view_next).setVisibility(
            currentIndex == (mediaBlocks.size() - 1) ? View.INVISIBLE : View.VISIBLE);

    }

    /**
     * The button switches to the playing look first. Only the PAUSED and STOPPED states start the
     * player; PREPARING and PLAYING leave it unchanged.
     */
    final void resume()
    {
        updateNotification(ACTION_PLAY);
        if (mediaPlayer != null && playbackState == PlaybackState.PAUSED)
        {
            play();
        }
        else
        {
            if (mediaPlayer != null && playbackState == PlaybackState.STOPPED)
            {
                play();
                playbackTracker.resetProgress(mediaPlayer.getDuration());
            }
        }
    }

    /**
     * The icon switches to play even when nothing is playing; pausePlayer runs only if the player
     * is actually playing.
     */
    final void pause()
    {
        updateNotification(ACTION_PAUSE);
        if (mediaPlayer != null && mediaPlayer.isPlaying())
        {
            pausePlayer();
        }
    }

    final void dismiss()
    {
        destroySelf();
    }

    final void skipNext()
    {
        skipTrack(ACTION_NEXT);
    }

    final void skipPrevious()
    {
        skipTrack(ACTION_PREVIOUS);
    }

    /**
     * Focus is requested when it is not already held, but the player starts whether or not the
     * request is granted. updateProgress refreshes the labels and schedules the next tick.
     */
    final void play()
    {
        if (mediaPlayer != null)
        {
            ensureAudioFocus();
            updateProgress(mediaPlayer.getCurrentPosition());
            mediaPlayer.start();
            playbackState = PlaybackState.PLAYING;
        }
    }

    private void pausePlayer()
    {
        // The loop is cancelled before the state check, so ticks stop even when the state is not
        // PLAYING.
        handler.removeCallbacks(progressUpdateTask);

        if (mediaPlayer != null)
        {
            if (playbackState == PlaybackState.PLAYING)
            {
                mediaPlayer.pause();
                playbackState = PlaybackState.PAUSED;
            }
        }
    }

    /**
     * Passing false keeps the player reusable. Only destroySelf passes true, which releases the
     * player for good.
     */
    private void releasePlayer(boolean fullRelease)
    {
        handler.removeCallbacks(progressUpdateTask);
        if (mediaPlayer.isPlaying())
        {
            mediaPlayer.stop();
        }

        mediaPlayer.reset();

        if (fullRelease)
        {
            mediaPlayer.release();
        }
    }

    private void destroySelf()
    {
        // The order is: report listening, unsubscribe so no later event re-enters, remove the
        // overlay, free the player, drop audio focus, then stop the service.
        logger.debug("destroySelf");
        if (!destroyed)
        {
            playbackTracker.reportListened();
            unregisterEventBus();
            hideNotification();
            releasePlayer(true);
            abandonAudioFocus();
            stopService(new Intent(getApplicationContext(), AudioHeadService.class));
            destroyed = true;
        }
    }

    Runnable progressUpdateTask = new Runnable()
    {
        @Override
        public void run()
        {
            // Reads the position on each tick; the delay comes from updateProgress reposting this
            // task.
            updateProgress(mediaPlayer.getCurrentPosition());
        }
    };

    // Shows current position and total duration as mm:ss
    private void updateTimeLabels(int position)
    {
        // One hour is 3,600,000 ms, which fits in an int. For a position of 125,000 ms: 125000 %
        // 3600000 / 60000 = 2 and 125000 % 60000 / 1000 = 5, giving "02:05". Whole hours are
        // dropped, so 3,725,000 ms also shows "02:05".
        int oneHourInMillis = (int)TimeUnit.HOURS.toMillis(1);
        int oneMinuteInMillis = (int)TimeUnit.MINUTES.toMillis(1);
        int oneSecondInMillis = (int)TimeUnit.SECONDS.toMillis(1);

        int duration = mediaPlayer.getDuration();

        int durationMinutes = duration % oneHourInMillis / oneMinuteInMillis;
        int durationSeconds = duration % oneMinuteInMillis / oneSecondInMillis;

        int currentMinutes = position % oneHourInMillis / oneMinuteInMillis;
        int currentSeconds = position % oneMinuteInMillis / oneSecondInMillis;

        currentTimeView.setText(String.format(Locale.ENGLISH, "%02d:%02d", currentMinutes, currentSeconds));
        totalTimeView.setText(String.format(Locale.ENGLISH, "%02d:%02d", durationMinutes, durationSeconds));
    }

    private void updateProgress(int progress)
    {
        // The next tick is posted before the seeking check, so the loop keeps going while the user
        // drags.
        handler.postDelayed(progressUpdateTask, 1000);
        if (!isSeeking)
        {
            updateTimeLabels(progress);
            // The max is set on every tick so that progress stays in milliseconds, matching the
            // seekTo call in the seek listener.
            durationSeekBar.setMax(mediaPlayer.getDuration());
            durationSeekBar.setProgress(progress);
        }
    }

    @SuppressLint("SetTextI18n")
    private void resetTimeLabels()
    {
        currentTimeView.setText("00:00");
        totalTimeView.setText("00:00");
        durationSeekBar.setProgress(0);
    }

    private void ensureAudioFocus()
    {
        // A denied request leaves the state unchanged, so the next call asks again.
        if (audioFocusState != AudioFocusState.FOCUSED)
        {
            if (requestAudioFocus())
            {
                audioFocusState = AudioFocusState.FOCUSED;
            }
        }
    }

    private boolean requestAudioFocus()
    {
        // Focus is always requested for STREAM_MUSIC, even when startAudio chose the voice-call
        // stream.
        int result = audioManager.requestAudioFocus(
            this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN
        );
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result;
    }

    private boolean abandonAudioFocus()
    {
        int result = audioManager.abandonAudioFocus(this);
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result;
    }

    @Override
    public void onAudioFocusChange(int focusChange)
    {
        // Focus changes other than the ones listed here are ignored.
        switch (focusChange)
        {
            case AudioManager.AUDIOFOCUS_GAIN:
                logger.info("audio focus gained, mSystemInvokedPause=" + pausedBySystem);
                audioFocusState = AudioFocusState.FOCUSED;
                if (pausedBySystem)
                {
                    resume();
                }
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS:
                logger.debug("audio focus lost no duck");
                onFocusLost(false);
                break;

            // A duckable loss also pauses playback instead of lowering the volume; only the
            // recorded focus state differs.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                logger.debug("audio focus lost can duck");
                onFocusLost(true);
                break;
        }
    }

    private void onFocusLost(boolean duckFocus)
    {
        // This is computed before pause() changes the state. A loss while PLAYING gives true. A
        // second loss while already PAUSED gives false, so a later gain will not resume.
        pausedBySystem = playbackState == PlaybackState.PLAYING;
        audioFocusState = duckFocus ? AudioFocusState.NO_FOCUS_CAN_DUCK : AudioFocusState.NO_FOCUS_NO_DUCK;
        pause();
    }

    private void showNotification()
    {
        isVisible = true;

        // A null window token means the view is not attached, which prevents adding the same view
        // to the window manager twice.
        if (notificationView.getWindowToken() == null)
        {
            windowManager.addView(notificationView, layoutParams);
        }
    }

    private void hideNotification()
    {
        isVisible = false;
        if (notificationView == null)
            return;
        if (notificationView.getWindowToken() != null)
        {
            windowManager.removeView(notificationView);
        }
    }

    @Override
    public void onDestroy()
    {
        // This also runs after destroySelf has called stopService; the destroyed flag turns that
        // second call into a no-op.
        super.onDestroy();
        destroySelf();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent)
    {
        super.onTaskRemoved(rootIntent);
        // Runs when the app's task is removed, and tears playback down with it.
        destroySelf();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // Returning null means the service cannot be bound; it only runs when started.
        return null;
    }

    public void registerEventBus()
    {
        eventBusRegistrar.subscribe(this);
    }

    public void unregisterEventBus()
    {
        eventBusRegistrar.unsubscribe(this);
    }

    @Subscribe
    public void onEvent(SimpleEvent simpleEvent)
    {
        // Any SimpleEvent shuts the player down, whatever the event carries.
        destroySelf();
    }

    @Subscribe
    public void onEvent(LifecycleEvent state)
    {
        switch (state.getState())
        {
            case ApplicationEnteredBackground:
                // Going to the background only removes the overlay; playback carries on, and the
                // overlay is added back on return to the foreground.
                hideNotification();
                break;
            case ApplicationEnteredForeground:
                showNotification();
                break;
            case ApplicationDestroyed:
                logger.debug("destroying audio for application destroyed");
                destroySelf();
                break;
            default:
                break;
        }
    }

    /**
     * This field is set when the service object is constructed, before onCreate, but the player is
     * read only when getPosition is called.
     */
    private PlaybackPositionSource progressProvider = new PlaybackPositionSource()
    {
        @Override
        public Integer getPosition()
        {
            return mediaPlayer.getCurrentPosition();
        }
    };
}
