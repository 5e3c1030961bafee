/*
 * Shows two entities side by side in one row, each bound through its own EntityModuleView. Either
 * slot may be null. The activity is passed to both views once, when the holder is created.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;

public class TwoColumnEntityViewHolder extends RecyclerView.ViewHolder {

    private EntityModuleView firstEntityView;
    private EntityModuleView secondEntityView;

    public static int getLayoutId() {
        return LayoutIds.view_holder_two_column_entity;
    }

    public TwoColumnEntityViewHolder(Activity activity, View itemView) {
        super(itemView);
        firstEntityView = (EntityModuleView) ButterKnife.findById(itemView, ViewIds.entity_module_view_a);
        // Each view is given the activity once here rather than on every bind.
        firstEntityView.setActivity(activity);

        secondEntityView = (EntityModuleView) ButterKnife.findById(itemView, ViewIds.entity_module_view_b);
        secondEntityView.setActivity(activity);
    }

    public void bind(BaseModuleListItem entityA, BaseModuleListItem entityB, final int position) {

        // A null slot is made INVISIBLE rather than GONE, so it still takes up its column and a
        // lone item keeps its half width.
        if (entityA == null) {
            firstEntityView.setVisibility(View.INVISIBLE);
        } else {
            firstEntityView.setVisibility(View.VISIBLE);
            firstEntityView.bind(entityA, position);
        }

        if (entityB == null) {
            secondEntityView.setVisibility(View.INVISIBLE);
        } else {
            secondEntityView.setVisibility(View.VISIBLE);
            // Both views are bound with the same row position.
            secondEntityView.bind(entityB, position);
        }

    }
}
