package nz.co.dradevex.sdk.framework.audio;

/**
 * State of the audio service's media player.
 */
enum PlaybackState {
    STOPPED, PREPARING, PAUSED, PLAYING
}
