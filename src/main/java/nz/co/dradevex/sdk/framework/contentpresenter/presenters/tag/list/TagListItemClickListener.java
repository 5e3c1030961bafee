/*
 * Opens the screen for a clicked tag: it builds an Intent for ContentPresenterActivity carrying
 * the tag under "tag" and FragmentType.Tagging under "fragment_type", then hands it to the
 * presenter's view through openIntent so the view decides how to start it.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.tag.list;

import android.content.Intent;

import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentType;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.models.tags.Tag;
import nz.co.dradevex.sdk.views.text.TagClickListener;

/*package*/ class TagListItemClickListener implements TagClickListener {

	final TagListPresenter owner;

/*package*/ TagListItemClickListener(TagListPresenter owner) {
    this.owner = owner;
}

@Override
public void onTagClick(Tag tag) {
    Intent launchIntent = new Intent(owner.context, ContentPresenterActivity.class);
    launchIntent.putExtra("tag", tag);
    launchIntent.putExtra("fragment_type", FragmentType.Tagging);
    owner.proxy.openIntent(launchIntent);
}
}
