/*
 * Holds one gallery cell's image view and container. It reports taps on the container to the
 * adapter's current listener, along with the cell's adapter position.
 */
package nz.co.dradevex.sdk.features.gallery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.views.image.SquareImageView;

public class GalleryViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener
{
    final GalleryAdapter adapter;
    SquareImageView image;
    RelativeLayout container;

    public GalleryViewHolder(GalleryAdapter galleryadapter, View view)
    {
        super(view);
        adapter = galleryadapter;
        image = (SquareImageView)view.findViewById(ViewIds.module_gallery_image);
        container = (RelativeLayout)view.findViewById(ViewIds.module_gallery_grid_view_container);
        // Only the container listens for clicks, so the view passed to onItemClick is the
        // container.
        container.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        // The listener is read at click time, not cached when the holder is built. A listener set
        // after the cells exist therefore still receives taps.
        if(adapter.listener != null)
            adapter.listener.onItemClick(view, getAdapterPosition());
    }
}
