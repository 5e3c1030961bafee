/*
 * Opens ContentPresenterActivity in tagging mode for whichever tag the user clicks, using the
 * tagging holder's context. The clicked tag and FragmentType.Tagging travel as intent extras under
 * the keys "tag" and "fragment_type".
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.content.Intent;

import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentType;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.models.tags.Tag;
import nz.co.dradevex.sdk.views.text.TagClickListener;

class TagNavigationListener implements TagClickListener {
	final TaggingModuleViewHolder taggingHolder;

	TagNavigationListener(TaggingModuleViewHolder taggingHolder) {
		this.taggingHolder = taggingHolder;
	}

	@Override
	public void onTagClick(Tag tag) {
		Intent intent = new Intent(taggingHolder.context, ContentPresenterActivity.class);
		intent.putExtra("tag", tag);
		intent.putExtra("fragment_type", FragmentType.Tagging);
		taggingHolder.context.startActivity(intent);
	}
}
