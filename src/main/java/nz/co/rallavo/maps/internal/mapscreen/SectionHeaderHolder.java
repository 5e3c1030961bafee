/*
 * Holds the title view of a search section header, kept in the header's tag for reuse.
 */
package nz.co.rallavo.maps.internal.mapscreen;

import android.view.View;
import android.widget.TextView;

import nz.co.rallavo.maps.R;

class SectionHeaderHolder {
    public TextView titleView;

    public SectionHeaderHolder(View view) {
        titleView = (TextView) view.findViewById(R.id.tk_search_list_header);
    }
}
