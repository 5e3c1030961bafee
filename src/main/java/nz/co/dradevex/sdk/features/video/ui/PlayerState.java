/*
 * Playback states the native player fragment tracks in its state field.
 */
package nz.co.dradevex.sdk.features.video.ui;

public enum PlayerState {
    STOPPED,
    PLAYING,
    PAUSED
}
