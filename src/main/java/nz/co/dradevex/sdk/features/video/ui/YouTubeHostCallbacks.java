/*
 * Adapts YouTubeVideoActivity to the presenter's PlayerHost: showPlayer places a YouTube player
 * fragment in the content view and initializes it with the API key, errors appear in a dialog with
 * a YouTubeErrorDialogListener as its callback, and positions come from the activity's YouTube
 * player.
 */
package nz.co.dradevex.sdk.features.video.ui;

import android.support.v4.app.FragmentTransaction;

import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.features.video.player.PlayerHost;
import nz.co.dradevex.sdk.framework.ui.widgets.ConfirmationDialogFragment;

class YouTubeHostCallbacks implements PlayerHost {
    final YouTubeVideoActivity activity;

    YouTubeHostCallbacks(YouTubeVideoActivity youTubeVideoActivity) {
        activity = youTubeVideoActivity;
    }

    @Override
    public void showError(String message, String ok) {
        ConfirmationDialogFragment dlg = ConfirmationDialogFragment.newInstance(null, message, ok, null, null, true);
        dlg.setCallback(new YouTubeErrorDialogListener(this));

        dlg.show(activity.getSupportFragmentManager(), "MaterialDialog");
    }

    @Override
    public void showPlayer(String youtubeKey) {
        YouTubePlayerSupportFragment youtubeFragment = YouTubePlayerSupportFragment.newInstance();
        // The activity's init listener receives the player and loads the video when initialization
        // finishes.
        youtubeFragment.initialize(youtubeKey, activity.initListener);
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.replace(ViewIds.content, youtubeFragment);
        ft.commit();
    }

    @Override
    public String getFilePath() {
        return activity.getFilesDir().toString();
    }

    @Override
    public Integer getCurrentPosition() {
        // youTubePlayer is set only when initialization succeeds; polling starts from onLoaded
        // after that.
        return activity.youTubePlayer.getCurrentTimeMillis();
    }
}
