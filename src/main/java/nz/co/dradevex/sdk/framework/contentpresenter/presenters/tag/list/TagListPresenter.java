/*
 * Lists the entities that carry one tag. bind sets the view proxy, reads the required "tag"
 * parcelable, schedules a delayed first fetch and then creates the click listener that the load
 * callback attaches to every item. fetchTags shows loading and searches the repository by the
 * tag's uid; load runs it at once.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.tag.list;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import nz.co.dradevex.sdk.IntegerIds;
import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.proxy.ProxyHolder;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.models.tags.Tag;
import nz.co.dradevex.sdk.views.text.TagClickListener;

public class TagListPresenter extends ProxyHolder<TagListView> {

    /**
     * Left package-visible because the load callback, click listener and refresh task in this
     * package read it.
     */
    Tag tag;

    TagClickListener listener;

    final Context context;

    private final EntityRequester tagRepository;

    public TagListPresenter(ResourceProvider resources,
                            Context context,
                            EntityRequester tagRepository) {
        super(TagListView.class, resources);
        this.context = context;
        this.tagRepository = tagRepository;
    }

    public void bind(TagListView view, Bundle args) {
        setProxy(view);

        loadTag(args);

        // TagListLoadCallback reads this listener when results arrive, so it has to be set before
        // any fetch completes.
        listener = new TagListItemClickListener(this);
    }

    private void loadTag(Bundle args) {
        tag = args.getParcelable("tag");
        // A bundle without a tag throws IllegalArgumentException, so bind stops before any fetch
        // is scheduled or the listener is created.
        if (tag == null) {
            throw new IllegalArgumentException("Must provide a tag");
        }

        // First load runs after the configured delay
        Handler handler = new Handler();
        handler.postDelayed(new TagListRefreshTask(this),
                context.getResources().getInteger(IntegerIds.content_presenter_data_load_delay));
    }

    /*packaged*/ final void fetchTags() {
        proxy.showLoading();
        tagRepository.searchByTag(tag.getUid(), new TagListLoadCallback(this));
    }

    public void load() {
        fetchTags();
    }
}
