/*
 * Forwards taps on menu rows to the fragment's presenter.
 */
package nz.co.dradevex.sdk.features.navmenu.ui;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final NavMenuFragment fragment;

    ItemClickListener(NavMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
        // The presenter is injected in onViewCreated, so taps arriving without one are dropped.
        // The position ListView passes counts the header added in bindViews, so the first menu
        // item arrives as 1.
        if (fragment.presenter != null) {
            fragment.presenter.onMenuItemClicked(index);
        }
    }
}
