/*
 * Starts audio playback for a module by sending its full block list, the tapped position and
 * playback options to AudioHeadService with the action "action_play_fresh". On Marshmallow or
 * later, drawing over other apps needs a runtime grant. Without it, the listener shows a
 * confirmation dialog instead, with a PermissionDialogCallback built on this listener, and no
 * service is started.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import nz.co.dradevex.sdk.R;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.audio.AudioHeadService;
import nz.co.dradevex.sdk.framework.ui.widgets.ConfirmationDialogFragment;
import nz.co.dradevex.sdk.models.module.Module;

class PlayAudioClickListener implements View.OnClickListener {

    final AudioModuleViewHolder viewHolder;
    final Module module;
    final int position;

    PlayAudioClickListener(AudioModuleViewHolder viewHolder, Module module, int position) {
        this.viewHolder = viewHolder;
        this.module = module;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The version check runs first, so Settings.canDrawOverlays, which exists only from API
        // 23, is never called on older devices.
        if (SdkApplication.getComponent().getDeviceInfo().isMarshmallowOrLater() && !Settings.canDrawOverlays(viewHolder.activity)) {

            ConfirmationDialogFragment dialog = ConfirmationDialogFragment.newInstance(
                    SdkApplication.getComponent().getResourceProvider().getString(R.string.audio_player_permission_title),
                    SdkApplication.getComponent().getResourceProvider().getString(R.string.audio_player_permission_string),
                    "Okay", "Cancel", null, true);

            dialog.setCallback(new PermissionDialogCallback(this));
            // The holder's activity must be an AppCompatActivity for this cast to succeed.
            dialog.show(((AppCompatActivity)viewHolder.activity).getSupportFragmentManager(), "MaterialDialog");

        } else {
            // The intent carries the parent entity's name and uid and whether the loudspeaker is
            // allowed.
            Intent startIntent = new Intent(SdkApplication.getComponent().getContext(), AudioHeadService.class);
            startIntent.putParcelableArrayListExtra("media_player_info_blocks", module.getBlocks());
            startIntent.putExtra("media_player_info_position", position);
            startIntent.putExtra("media_player_info_allow_loudspeaker", module.allowSpeaker());
            startIntent.putExtra("media_player_info_entity_name", module.getParent().getName());
            startIntent.putExtra("media_player_info_entity_id", module.getParent().getUid());
            startIntent.setAction("action_play_fresh");

            viewHolder.itemView.getContext().startService(startIntent);
        }
    }
}
