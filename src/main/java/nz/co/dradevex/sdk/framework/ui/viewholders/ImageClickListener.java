/*
 * Opens the full-screen image viewer for one image of an image module, starting at that image's
 * position. On Jelly Bean or later it adds a scale-up animation from the tapped view.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.app.ActivityOptions;
import android.os.Bundle;
import android.view.View;

import nz.co.dradevex.sdk.activities.ModuleImageFullScreenActivity;
import nz.co.dradevex.sdk.models.module.Module;
import nz.co.dradevex.sdk.ui.ClickThrottle;
import nz.co.dradevex.sdk.ui.CommonUtils;

class ImageClickListener implements View.OnClickListener {

    final ImageModuleViewHolder holder;
    final Module module;
    final int position;

    ImageClickListener(ImageModuleViewHolder holder, Module module, int position) {
        this.holder = holder;
        this.module = module;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens when ClickThrottle refuses the tap or when the module has no blocks,
        // since the viewer is handed the block list.
        if (ClickThrottle.tryAcquire() && module.getBlocks() != null) {
            Bundle options = null;

            // create transition animation
            if (CommonUtils.supportsJellyBean()) {
                // The animation scales up from the tapped view's full bounds, starting at 0,0
                // relative to that view.
                options = ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
            }

            ModuleImageFullScreenActivity.start(holder.itemView.getContext(), module.getBlocks(), module.getTitle(), position, module.getParent().getUid(), options);
        }
    }
}
