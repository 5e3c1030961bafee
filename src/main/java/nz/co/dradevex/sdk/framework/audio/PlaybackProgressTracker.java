package nz.co.dradevex.sdk.framework.audio;

import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

/**
 * Counts how much of the current audio track was actually listened to and reports it as a
 * percentage of the track ({@link Analytics#trackAudioListen}) when the track is left.
 * Listened time is the forward distance the position moved between samples; a seek moves the
 * position without counting the jump.
 */
public class PlaybackProgressTracker {

    private final Analytics analytics;
    private final Logger logger;

    private PlaybackPositionSource source;
    private String entityId;
    private String title;

    private int durationMs;
    private int listenedMs;
    private int lastPosition;

    public PlaybackProgressTracker(ResourceProvider resources, Analytics analytics, Logger logger) {
        this.analytics = analytics;
        this.logger = logger;
    }

    /** A new track: its position source and the names its report carries. */
    public void bindTrack(PlaybackPositionSource source, String entityId, String title) {
        this.source = source;
        this.entityId = entityId;
        this.title = title;
        durationMs = 0;
        listenedMs = 0;
        lastPosition = 0;
    }

    /** Playback (re)starts with the given track duration; counting restarts from the position now. */
    public void resetProgress(int durationMs) {
        this.durationMs = durationMs;
        listenedMs = 0;
        lastPosition = currentPosition();
    }

    /** The user seeks to newPosition: what was played up to now counts, the jump does not. */
    public void accumulateProgress(int newPosition) {
        if (durationMs <= 0) {
            return;
        }
        countPlayed();
        lastPosition = newPosition;
    }

    /** The track is left: reports the listened percentage once, if anything was listened to. */
    public void reportListened() {
        if (durationMs <= 0) {
            return;
        }
        countPlayed();
        if (listenedMs > 0) {
            int percent = (int) Math.round(listenedMs * 100.0 / durationMs);
            logger.debug("audio listened " + listenedMs + " of " + durationMs + " ms");
            analytics.trackAudioListen(title, entityId, percent);
        }
        durationMs = 0;
        listenedMs = 0;
    }

    private void countPlayed() {
        int position = currentPosition();
        if (position > lastPosition) {
            listenedMs += position - lastPosition;
        }
        lastPosition = position;
    }

    private int currentPosition() {
        Integer position = source != null ? source.getPosition() : null;
        return position != null ? position : 0;
    }
}
