package nz.co.dradevex.sdk.features.favourites.ui;

import android.view.View;

import nz.co.dradevex.sdk.R;
import nz.co.dradevex.sdk.framework.ui.base.ModuleViewHolder;

/**
 * Row holder for the no-favourites placeholder, which only supplies its fixed layout resource.
 */
public class FavouritesEmptyViewHolder extends ModuleViewHolder {
    public FavouritesEmptyViewHolder(View itemView) {
        super(itemView);
    }

    public static int getLayoutResource() {
        return R.layout.favourites_no_items_view_holder;
    }
}
