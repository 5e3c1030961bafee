/*
 * Opens a tag-list screen when a tag span is clicked. It starts a new ContentPresenterActivity,
 * carrying the tag and the Tagging type, through the presenter's context and view proxy.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist;

import android.content.Intent;

import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.models.tags.Tag;
import nz.co.dradevex.sdk.views.text.TagClickListener;

class TagClickAdapter implements TagClickListener {

    /**
     * Reads the presenter's context and proxy at click time.
     */
    final ContentPresenterImpl presenter;

    TagClickAdapter(ContentPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onTagClick(Tag tag) {
        Intent intent = new Intent(presenter.context, ContentPresenterActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("fragment_type", FragmentType.Tagging);
        presenter.proxy.startActivity(intent);
    }
}
