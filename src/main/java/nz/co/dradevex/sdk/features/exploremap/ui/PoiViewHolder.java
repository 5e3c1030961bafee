/*
 * Wraps a full-width POI row: it finds the row's single ExploreMapListPoiView, hands it the
 * activity once, and forwards each bind with the POI and row position.
 */
package nz.co.dradevex.sdk.features.exploremap.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.features.exploremap.model.ExploreMapPoi;

public class PoiViewHolder extends RecyclerView.ViewHolder {

    private ExploreMapListPoiView poiView;

    public static int getLayoutId() {
        return LayoutIds.view_holder_explore_map_list_poi;
    }

    public PoiViewHolder(Activity activity, View view) {
        super(view);
        // The cast requires the layout's view with this id to be an ExploreMapListPoiView.
        poiView = (ExploreMapListPoiView) ButterKnife.findById(view, ViewIds.explore_list_poi_view);
        poiView.setActivity(activity);
    }

    public void bind(ExploreMapPoi poi, int position) {
        poiView.bind(poi, position);
    }
}
