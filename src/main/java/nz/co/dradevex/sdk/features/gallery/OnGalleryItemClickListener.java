/*
 * A one-method callback through which GalleryViewHolder reports a tapped cell's view and adapter
 * position.
 */
package nz.co.dradevex.sdk.features.gallery;

import android.view.View;

public interface OnGalleryItemClickListener
{

    public abstract void onItemClick(View view, int i);
}
