/*
 * Opens the map app immediately for whatever module the holder has at tap time. There is no delay,
 * unlike the address and distance listeners.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.view.View;

class MapImageClickListener implements View.OnClickListener {

    final LocationViewHolder holder;

    MapImageClickListener(LocationViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.openMapApp(holder.module);
    }

}
