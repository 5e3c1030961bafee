/*
 * Presenter for a story list. bind attaches the view and reads the source id and custom filter
 * from the fragment arguments. When a source id is present, bind schedules an uncached load after
 * a delay taken from resources; load runs a cached load instead. Every load shows the loading
 * state and passes the results to EntityLoadCallback, which reads customType and the proxy.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.story.list;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import nz.co.dradevex.sdk.IntegerIds;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentArgs;
import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.proxy.ProxyHolder;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

public class StoryListPresenter extends ProxyHolder<StoryListView> {
    private final Context context;
    private final EntityRequester entityLoader;

    /**
     * Package-visible so EntityLoadCallback can filter by it. A value DateTimeUtils.isEmpty
     * accepts, or "no_filter", turns filtering off.
     */
    String customType;
    private String sourceId;

    public StoryListPresenter(Context context, ResourceProvider resourceProvider, EntityRequester entityLoader) {
        super(StoryListView.class, resourceProvider);
        this.context = context;
        this.entityLoader = entityLoader;
    }

    public void bind(StoryListView view, Bundle bundle) {
        setProxy(view);
        sourceId = FragmentArgs.getTabUrl(bundle);
        customType = FragmentArgs.getCustomFilter(bundle);
        if (!DateTimeUtils.isEmpty(sourceId)) {
            // new Handler() binds to the calling thread's looper, so bind must run on a thread
            // that has one, such as the main thread.
            Handler handler = new Handler();
            handler.postDelayed(new LoadDelayTask(this),
                                context.getResources().getInteger(IntegerIds.content_presenter_data_load_delay));
        }
    }

    /**
     * Uses the proxy and the sourceId set in bind, so bind must run first.
     */
    void loadEntities(boolean useCache) {
        proxy.showLoading();
        entityLoader.loadEntityListCached(sourceId, useCache, new EntityLoadCallback(this));
    }

    public void load() {
        loadEntities(true);
    }
}
