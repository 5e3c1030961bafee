/*
 * When an image module's show-more link is tapped, opens the gallery for the whole module, using
 * the image holder's item-view context.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.view.View;

import nz.co.dradevex.sdk.features.gallery.GalleryActivity;
import nz.co.dradevex.sdk.models.module.Module;

class ShowMoreClickListener implements View.OnClickListener {

    final ImageModuleViewHolder holder;
    final Module module;

    ShowMoreClickListener(ImageModuleViewHolder holder, Module module) {
        this.holder = holder;
        this.module = module;
    }

    @Override
    public void onClick(View v) {

        GalleryActivity.start(holder.itemView.getContext(), module);
    }
}
