/*
 * Holds the icon and title views of one search row so getView looks them up once per inflated row.
 */
package nz.co.rallavo.maps.internal.mapscreen;

import android.view.View;
import android.widget.TextView;

import nz.co.rallavo.maps.R;
import nz.co.rallavo.maps.internal.framework.widgets.TKPointOfInterestIcon;

/**
 * Stored in the row's tag and read back when the row is recycled.
 */
class SearchItemHolder {
    public TKPointOfInterestIcon iconView;
    public TextView titleView;

    public SearchItemHolder(View view) {
        iconView = (TKPointOfInterestIcon) view.findViewById(R.id.tk_search_list_item_icon);
        titleView = (TextView) view.findViewById(R.id.tk_search_list_item_title);
    }
}
