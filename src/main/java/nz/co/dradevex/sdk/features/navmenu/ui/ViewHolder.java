/*
 * Caches the three views of a menu row, so NavMenuAdapter looks them up once per inflated row and
 * then reuses them through the view's tag.
 */
package nz.co.dradevex.sdk.features.navmenu.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import nz.co.dradevex.sdk.ViewIds;

class ViewHolder {

    public TextView titleView;
    /**
     * Visible on the selected row and invisible, not gone, on the others, so every row keeps the
     * same layout space.
     */
    public ImageView selectedIconView;
    public ImageView iconView;

    public ViewHolder(View rootView) {
        titleView = ButterKnife.findById(rootView, ViewIds.nav_menu_list_item_title);
        selectedIconView = ButterKnife.findById(rootView, ViewIds.nav_menu_list_item_selected_icon);
        iconView = ButterKnife.findById(rootView, ViewIds.nav_menu_list_item_icon);
    }

}
