/*
 * Operations the video presenter calls on its screen for errors, playback, storage and position.
 */
package nz.co.dradevex.sdk.features.video.player;

public interface PlayerHost {
    void showError(String message, String ok);

    void showPlayer(String youtubeKey);

    String getFilePath();

    Integer getCurrentPosition();
}
