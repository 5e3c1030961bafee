/*
 * Lays out POIs as list rows: each highlighted POI gets a full-width row, and the others share
 * pair rows, two to a row. setItems counts the highlighted items into fullWidthCount. getCount,
 * getItem and bindViewHolder use that count to turn a row position into item indexes. Row
 * positions equal item indexes only for the leading full-width rows, so this mapping relies on
 * highlighted items coming first in the list.
 */
package nz.co.dradevex.sdk.features.exploremap.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import nz.co.dradevex.sdk.features.exploremap.model.ExploreMapPoi;

/**
 * List adapter for the explore map POIs: highlighted POIs take a full-width row, the others are shown in pairs.
 */
public class PoiListAdapter extends BaseAdapter {

    private final Activity activity;
    private List<ExploreMapPoi> items;
    /**
     * The number of highlighted items, recomputed on every setItems call.
     */
    private int fullWidthCount;

    @Override
    public Object getItem(int position) {
        // The position is a row position. A pair row returns its left item, indexed as in bindViewHolder.
        return position < fullWidthCount ? getItemAt(position) : getItemAt(position * 2 - fullWidthCount);
    }

    public PoiListAdapter(Activity activity) {
        this.activity = activity;
        this.items = new ArrayList<>();
    }

    public void setItems(List<ExploreMapPoi> items) {
        // The list is kept by reference. Changing it later without calling setItems leaves
        // fullWidthCount and the row count stale.
        this.items = items;

        // Full width pois count
        fullWidthCount = 0;
        for(ExploreMapPoi poi : this.items){
            if(poi.isHighlighted()){
                fullWidthCount++;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example with 5 items, 2 of them highlighted: the 3 others give 3/2 + 3%2 = 2 pair rows,
        // plus 2 full-width rows, for 4 rows in all.
        return (items.size() - fullWidthCount) / 2
                + ((items.size() - fullWidthCount) % 2)
                + fullWidthCount;
    }

    public ExploreMapPoi getItemAt(int position) {
        // Out-of-range indexes give null instead of throwing. This lets an odd last pair row pass
        // null as its right POI.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 builds a PoiViewHolder and type 1 a PoiPairViewHolder. The position is used
        // directly as an item index.
        return items.get(position).isHighlighted() ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        RecyclerView.ViewHolder viewHolder;
        // A new row inflates the layout for its view type and stores the holder in the view's tag.
        // A recycled convertView, matched by type through getViewTypeCount, reuses that holder.
        if(convertView == null){
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (getItemViewType(position)) {
                case 0:
                    viewHolder = new PoiViewHolder(activity, inflater.inflate(PoiViewHolder.getLayoutId(), parent, false));
                    break;
                case 1:
                    viewHolder = new PoiPairViewHolder(activity, inflater.inflate(PoiPairViewHolder.getLayoutId(), parent, false));
                    break;
                default:
                    viewHolder = null;
            }

            if(viewHolder == null){
                return null;
            }
            convertView = viewHolder.itemView;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RecyclerView.ViewHolder) convertView.getTag();
        }
        bindViewHolder(viewHolder, position);
        return convertView;
    }

    private void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position){
        switch (getItemViewType(position)) {
            case 0:
                ((PoiViewHolder) viewHolder).bind(items.get(position), position);
                break;
            case 1:
                // Example with fullWidthCount 2: row 2 takes items 2 and 3, and row 3 takes items
                // 4 and 5.
                int index = position * 2 - fullWidthCount;
                ((PoiPairViewHolder) viewHolder).bind(getItemAt(index), getItemAt(index + 1), position);
                break;
        }
    }
}
