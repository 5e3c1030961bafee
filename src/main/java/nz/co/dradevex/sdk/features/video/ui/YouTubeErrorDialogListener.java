package nz.co.dradevex.sdk.features.video.ui;

import nz.co.dradevex.sdk.framework.ui.widgets.ConfirmationDialogFragment;

/**
 * Closes the YouTube player screen once its error dialog is acknowledged, since nothing can be
 * played.
 */
class YouTubeErrorDialogListener implements ConfirmationDialogFragment.Callback {

    final YouTubeHostCallbacks hostCallbacks;

    YouTubeErrorDialogListener(YouTubeHostCallbacks hostCallbacks) {
        this.hostCallbacks = hostCallbacks;
    }

    @Override
    public void onPositive() {
        hostCallbacks.activity.finish();
    }
}
