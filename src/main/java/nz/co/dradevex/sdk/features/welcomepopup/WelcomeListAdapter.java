/*
 * Backs the welcome popup list with a list of WelcomeItem, showing each item's title in a recycled
 * row. The list starts empty and setItems replaces it wholesale, then notifies the ListView to
 * redraw.
 */
package nz.co.dradevex.sdk.features.welcomepopup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.features.welcome.WelcomeItem;

public class WelcomeListAdapter extends BaseAdapter {
    private List<WelcomeItem> items = new ArrayList<>();

    @Override
    public Object getItem(int position) {
        return itemAt(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public WelcomeItem itemAt(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id refers to a different item once the list is
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WelcomeListItemHolder holder;
        // Recycled rows carry the holder that is set as their tag at inflation below, so the title
        // view is looked up by id once per row.
        if (convertView != null) {
            // If there's a convert view, then we can cast it to the view holder
            holder = (WelcomeListItemHolder) convertView.getTag();
        } else {
            // Inflate the view
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(LayoutIds.welcome_popup_list_item, parent, false);
            holder = new WelcomeListItemHolder(convertView);
            convertView.setTag(holder);
        }

        WelcomeItem item = itemAt(position);
        holder.titleView.setText(item.getTitle());

        return convertView;
    }

    public void setItems(List<WelcomeItem> items) {
        // The caller's list object is kept as it is, with no copy; itemAt and getCount read it
        // directly.
        this.items = items;
        notifyDataSetChanged();
    }
}
