/*
 * Shared playback logic for both video screens. start reads the URL, title and entity id from the
 * arguments, resolves the URL to a local file or a YouTube id, and asks the host to show its
 * player. While playing, a PositionTask feeds samples into updatePosition, which counts small
 * forward steps as watched time. onPosition stops polling, counts the last position and reports
 * the watched share to analytics. The host is reached through the proxy set in start, so start
 * must run before calls that reach the host.
 */
package nz.co.dradevex.sdk.features.video.player;

import android.os.Bundle;

import java.io.File;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.proxy.ProxyHolder;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;
import nz.co.dradevex.sdk.ui.CommonUtils;

/**
 * Presenter for the video player
 */
public class VideoPlayerPresenter extends ProxyHolder<PlayerHost> {

    private final ResourceProvider resources;
    private final Analytics analytics;
    /**
     * Null until readArguments finds a non-empty URL; then a local file path or a YouTube id.
     */
    private String videoUrl;
    private final Logger logger;
    /**
     * True selects YouTube id parsing in resolveUrl; false checks for a downloaded copy first.
     */
    private boolean offline;

    private int duration;
    /**
     * watchedMs sums counted forward steps and lastPosition holds the previous sample, both in
     * milliseconds.
     */
    private int watchedMs;
    private int lastPosition;

    private String title;
    private String entityUid;

    private PositionTask positionTask;

    public VideoPlayerPresenter(ResourceProvider resources, Analytics analytics, Logger logger) {
        super(PlayerHost.class, resources);
        this.resources = resources;
        this.analytics = analytics;
        this.logger = logger;
    }

    public void start(PlayerHost playerHost, Bundle bundle, boolean offline) {
        setProxy(playerHost);
        this.offline = offline;
        watchedMs = 0;
        lastPosition = 0;
        readArguments(bundle);
        this.analytics.trackScreen("youtube_video_screen");
        proxy.showPlayer(resources.getString(StringIds.youtube_api_key));
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void onPlaybackError() {
        showLoadError();
    }

    public void setDuration(int duration) {
        // A new duration restarts the watched count, dropping anything counted before the video
        // was loaded.
        watchedMs = 0;
        this.duration = duration;
    }

    /**
     * Position has changed (called when playback is playing and active).
     */

    void updatePosition(int position) {
        int delta = position - lastPosition;
        if (delta != 0) {
            // Polls arrive about every 600 ms, so a normal step is well under 1200: last=1000,
            // pos=1600 adds 600, while pos=30000 or any backward jump is logged as a seek and not
            // counted.
            if (delta > 0 && delta < 1200) {
                watchedMs += delta;
            } else {
                logger.info("Seek detected, pos=" + position + ", last=" + lastPosition);
            }
            // Moving the baseline after a seek lets counting resume from the new spot.
            lastPosition = position;
        }
    }

    /**
     * Pause the position task (no need to update position).
     */

    public void stopPositionTask() {
        if (positionTask != null && !positionTask.isCancelled()) {
            positionTask.cancel(true);
            positionTask = null;
        }
    }

    /**
     * Start the position task. Continuously challenge the player host for position updates.
     */

    public void startPositionTask() {
        stopPositionTask();
        positionTask = new PositionTask(this);
        positionTask.execute();
    }

    /**
     * Show an error message.
     */

    private void showLoadError() {
        proxy.showError(
                resources.getString(StringIds.video_player_failed),
                resources.getString(StringIds.ok));
    }

    private void readArguments(Bundle bundle) {
        if (bundle != null && bundle.containsKey("VPU")) {
            entityUid = bundle.getString("entity_uid");
            title = bundle.getString("VPT");
            // When DateTimeUtils.isEmpty reports the title empty, the localized no-title string is
            // used.
            if (DateTimeUtils.isEmpty(title)) title = resources.getString(StringIds.video_player_no_title);
            String url = bundle.getString("VPU");
            logger.info("url=" + url);
            if (DateTimeUtils.isEmpty(url)) {
                showLoadError();
            } else {
                videoUrl = resolveUrl(url);
            }
        } else {
            logger.warn("Don't find URL parameter!");
            showLoadError();
        }
    }

    /**
     * When not in offline mode, prefers a downloaded copy of the video if one exists;
     * otherwise extracts the YouTube video id from the URL.
     */


    private String resolveUrl(String url){

        // A downloaded copy is looked for at the host file path plus offline_content/video/ and
        // hashString(url); when none exists the URL is returned unchanged.
        if (!offline) {
            String fileUrl = proxy.getFilePath() + File.separator + "offline_content" + File.separator + "video" + File.separator
                    + CommonUtils.hashString(url);

            if (new File(fileUrl).exists()) {
                return fileUrl;
            }
        } else if (url.contains("list")) {
            // For watch?v=abc123&list=PL1, begin points at a and end at the & before list, giving
            // abc123; with no = begin is 0.
            int begin = url.indexOf("=") + 1;
            int end = url.indexOf("list", begin) - 1;
            return end >= begin ? url.substring(begin, end) : url.substring(begin);
        }else if (url.contains("youtu.be/")) {
            return url.substring(url.lastIndexOf('/') + 1, url.length());
        }else {
            // watch?v=abc123 yields abc123; a URL without = is returned whole.
            return url.substring(url.indexOf("=") + 1, url.length());
        }
        return url;
    }

    /**
     * Activity has gone - record video watched analytic.
     */

    public void onPosition(int pos) {
        // Polling stops first, then the final position is counted as one more sample.
        stopPositionTask();
        updatePosition(pos);
        // if user pressed play, then quickly exited (watched ms == 0) or duration is not set, don't log this as an analytic
        if (watchedMs != 0 && duration != 0) {
            // Reported as a rounded percentage: watchedMs=45000 with duration=90000 gives 50.
            analytics.trackVideoWatched(title, entityUid, (int) Math.round((watchedMs * 100.0) / duration));
        }
    }
}
