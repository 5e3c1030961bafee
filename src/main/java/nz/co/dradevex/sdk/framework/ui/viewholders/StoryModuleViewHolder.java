/*
 * A thin holder that hands all binding to an EntityModuleView in its layout, and passes the
 * activity on at construction so the entity view can bind its click.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;

import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.ui.base.ModuleViewHolder;

public class StoryModuleViewHolder extends ModuleViewHolder {

	private EntityModuleView storyView;

	public static int getLayoutResId() {
		return LayoutIds.module_story_view_holder;
	}

	public StoryModuleViewHolder(Activity activity, View view) {
		super(view);

		storyView = ButterKnife.findById(view, ViewIds.story_module_view);
		storyView.setActivity(activity);
	}

	@Override
	public void bind(BaseModuleListItem item, int position) {
		// The base class header setters are not used here; EntityModuleView draws the whole row.
		storyView.bind(item, position);
	}
}
