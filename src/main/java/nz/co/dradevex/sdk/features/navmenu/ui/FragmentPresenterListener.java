/*
 * Implements the presenter's view interface by acting directly on a NavMenuFragment's fields: new
 * items go to its adapter, a refresh redraws the list, and hiding the banner rebuilds the list
 * header. It reads fragment.adapter, listView and headerView, so it only works after bindViews has
 * set them.
 */
package nz.co.dradevex.sdk.features.navmenu.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import java.util.List;

import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.features.navmenu.presentation.NavMenuView;
import nz.co.dradevex.sdk.framework.menu.model.Destination;

class FragmentPresenterListener implements NavMenuView {
    final NavMenuFragment fragment;

    FragmentPresenterListener(NavMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showMenuItems(List<Destination> menuItems) {
        fragment.adapter.setItems(menuItems);
    }

    @Override
    public void refreshItems() {
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void hideNoLocationBanner() {
        // The header is removed and a fresh one is inflated because the logo margin is only set
        // when the header is built; the new header gets a zero top margin, the same as the layout
        // used when a location is known.
        fragment.noLocationBanner.setVisibility(View.GONE);

        fragment.listView.removeHeaderView(fragment.headerView);

        fragment.headerView = (ViewGroup) LayoutInflater.from(fragment.getActivity()).inflate(LayoutIds.nav_menu_list_view_header, fragment.listView, false);
        final ImageView headerLogo = ButterKnife.findById(fragment.headerView, ViewIds.navigation_drawer_header_image);
        ((RelativeLayout.LayoutParams) headerLogo.getLayoutParams()).topMargin = 0;

        // Added back as not selectable, as in bindViews, so taps on it never reach the item click
        // listener.
        fragment.listView.addHeaderView(fragment.headerView, null, false);
    }
}
