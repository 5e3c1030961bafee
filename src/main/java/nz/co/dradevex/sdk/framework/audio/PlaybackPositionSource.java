package nz.co.dradevex.sdk.framework.audio;

/**
 * Live playback position of the current track, in milliseconds.
 */
public interface PlaybackPositionSource {

    Integer getPosition();
}
