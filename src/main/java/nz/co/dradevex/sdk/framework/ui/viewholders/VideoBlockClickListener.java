/*
 * Handles a tap on one video row by posting a SimpleEvent on the event bus and then opening the
 * video in a way chosen by the block's video type. Vimeo URLs go to any app that can view them,
 * YouTube videos go to YouTubeVideoActivity, and uploads go to VideoPlayerActivity. The last two
 * activities receive the video URL, the block description and the parent entity's uid.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import nz.co.dradevex.sdk.features.video.ui.VideoPlayerActivity;
import nz.co.dradevex.sdk.features.video.ui.YouTubeVideoActivity;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.eventbus.events.SimpleEvent;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;
import nz.co.dradevex.sdk.models.module.Module;
import nz.co.dradevex.sdk.models.module.ModuleBlock;
import nz.co.dradevex.sdk.ui.ClickThrottle;

class VideoBlockClickListener implements View.OnClickListener {

    final VideoModuleViewHolder viewHolder;
    final ModuleBlock block;
    final Module module;
    final int position;

    VideoBlockClickListener(VideoModuleViewHolder viewHolder, ModuleBlock block, Module module, int position) {
        this.viewHolder = viewHolder;
        this.block = block;
        this.module = module;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // When ClickThrottle refuses the tap, nothing happens and no event is posted.
        if (ClickThrottle.tryAcquire()) {
            SdkApplication.getComponent().getEventBus().post(new SimpleEvent(null));

            // Video types outside the three cases match no case, so only the event has been
            // posted.
            switch (block.getVideoType()) {
                case ModuleBlock.VIMEO:

                    Intent vimeoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(block.getVideoUrl()));

                    // If no app handles the URL, startActivity throws ActivityNotFoundException;
                    // it is caught and printed, so the tap simply has no visible effect.
                    try{
                        viewHolder.itemView.getContext().startActivity(vimeoIntent);
                    }catch (ActivityNotFoundException e){

                        e.printStackTrace();
                    }
                    break;

                case ModuleBlock.YOUTUBE:

                    Intent intent = new Intent(viewHolder.itemView.getContext(), YouTubeVideoActivity.class);
                    intent.putExtra("VPU", block.getVideoUrl());
                    intent.putExtra("VPT", DateTimeUtils.nullToEmpty(block.getDescription()));
                    intent.putExtra("entity_uid", module.getParent().getUid());
                    viewHolder.itemView.getContext().startActivity(intent);

                    break;

                case ModuleBlock.UPLOAD:

                    if (module.getBlocks() != null) {
                        intent = new Intent(viewHolder.itemView.getContext(), VideoPlayerActivity.class);
                        // The upload URL is read from the module's block list at position, not
                        // from block. While the list is unchanged since VideoModuleViewHolder
                        // bound it, both refer to the same entry.
                        intent.putExtra("VPU", module.getBlocks().get(position).getVideoUploadUrl());
                        intent.putExtra("VPT", DateTimeUtils.nullToEmpty(block.getDescription()));
                        intent.putExtra("entity_uid", module.getParent().getUid());
                        viewHolder.itemView.getContext().startActivity(intent);
                    }
                    break;
            }
        }
    }
}
