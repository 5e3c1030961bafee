/*
 * Opens the entity detail screen when a tag list row is tapped. It passes the row's entity and the
 * Entity fragment type to ContentPresenterActivity.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.tag.ui;

import android.content.Intent;
import android.view.View;

import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentType;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.tag.model.TaggedEntityItem;
import nz.co.dradevex.sdk.ui.ClickThrottle;

class TagItemClickListener implements View.OnClickListener {
    final TagListItemHolder holder;
    final TaggedEntityItem item;

    TagItemClickListener(TagListItemHolder holder, TaggedEntityItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(final View view) {
        // Taps are ignored unless the throttle grants one, which keeps rapid taps from starting
        // the activity several times.
        if (ClickThrottle.tryAcquire()) {
            // The holder's container is read at click time, and its context both builds and starts
            // the intent.
            final Intent intent = new Intent(holder.container.getContext(), ContentPresenterActivity.class);
            intent.putExtra("entity", item.getEntity());
            intent.putExtra("fragment_type", FragmentType.Entity);
            holder.container.getContext().startActivity(intent);
        }
    }
}
