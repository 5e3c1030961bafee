package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import nz.co.dradevex.sdk.framework.ui.widgets.ConfirmationDialogFragment;

/**
 * "Okay" on the overlay-permission dialog opens the system screen where the user lets this app
 * draw over other apps (needed by the audio player bar).
 */
class PermissionDialogCallback implements ConfirmationDialogFragment.Callback {

    final PlayAudioClickListener listener;

    PermissionDialogCallback(PlayAudioClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPositive() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + listener.viewHolder.activity.getPackageName()));
        listener.viewHolder.activity.startActivity(intent);
    }
}
