/*
 * Adapts the native VideoPlayerFragment to the presenter's PlayerHost: errors go to a confirmation
 * dialog, files are looked up under the activity's files directory, and positions come from the
 * fragment's MediaPlayer.
 */
package nz.co.dradevex.sdk.features.video.ui;

import nz.co.dradevex.sdk.features.video.player.PlayerHost;
import nz.co.dradevex.sdk.framework.ui.widgets.ConfirmationDialogFragment;

class VideoPlayerHostCallbacks implements PlayerHost {
    final VideoPlayerFragment fragment;

    VideoPlayerHostCallbacks(VideoPlayerFragment videoPlayerFragment) {
        this.fragment = videoPlayerFragment;
    }

    @Override
    public void showError(String message, String ok) {
        fragment.logger.warn("error" + message);
        ConfirmationDialogFragment.newInstance(null, message, ok, null, null, true)
                .show(fragment.getActivity().getSupportFragmentManager(), "MaterialDialog");
    }

    @Override
    public void showPlayer(String youtubeKey) {
        // We are using native player here - we ignore the YouTube key
    }

    @Override
    public String getFilePath() {
        // Needs the fragment attached to an activity.
        return fragment.getActivity().getFilesDir().toString();
    }

    @Override
    public Integer getCurrentPosition() {
        // Reports 0 before the player is prepared, which updatePosition treats as no movement from
        // the start.
        return fragment.player == null ? 0 : fragment.player.getCurrentPosition();
    }
}
