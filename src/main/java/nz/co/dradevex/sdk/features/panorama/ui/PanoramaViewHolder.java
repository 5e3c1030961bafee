/*
 * Holds the background and compass image views of one panorama section.
 */
package nz.co.dradevex.sdk.features.panorama.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import nz.co.dradevex.sdk.ViewIds;

class PanoramaViewHolder extends RecyclerView.ViewHolder {
    ImageView backgroundView;
    ImageView compassView;

    public PanoramaViewHolder(View view) {
        super(view);
        backgroundView = ButterKnife.findById(view, ViewIds.panaroma_background);
        // FIT_XY scales the image to the view on each axis independently, ignoring aspect ratio.
        backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
        compassView = ButterKnife.findById(view, ViewIds.panaroma_compass);
    }
}
