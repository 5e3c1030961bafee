/*
 * Holds the two POI cells of a pair row, each given the activity when the holder is built. bind
 * shows or hides each cell depending on whether a POI was supplied for it.
 */
package nz.co.dradevex.sdk.features.exploremap.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.features.exploremap.model.ExploreMapPoi;

public class PoiPairViewHolder extends RecyclerView.ViewHolder {

    private ExploreMapListPoiView leftView;
    private ExploreMapListPoiView rightView;

    public static int getLayoutId() {
        return LayoutIds.view_holder_two_column_explore_map_list_poi;
    }

    public PoiPairViewHolder(Activity activity, View view) {
        super(view);
        // Both ids in the two-column layout must be ExploreMapListPoiView instances, or these
        // casts fail when the holder is created.
        leftView = (ExploreMapListPoiView) ButterKnife.findById(view, ViewIds.story_module_view_a);
        leftView.setActivity(activity);
        rightView = (ExploreMapListPoiView) ButterKnife.findById(view, ViewIds.story_module_view_b);
        rightView.setActivity(activity);
    }

    public void bind(ExploreMapPoi left, ExploreMapPoi right, int position) {
        // A null POI, such as the right cell of an odd last pair, hides that cell with GONE
        // instead of binding it.
        if (left == null) {
            leftView.setVisibility(View.GONE);
        } else {
            leftView.setVisibility(View.VISIBLE);
            // The cells are given positions row*2 and row*2+1; for example, row 3 gives 6 and 7.
            leftView.bind(left, position * 2);
        }
        if (right == null) {
            rightView.setVisibility(View.GONE);
        } else {
            rightView.setVisibility(View.VISIBLE);
            rightView.bind(right, position * 2 + 1);
        }
    }
}
