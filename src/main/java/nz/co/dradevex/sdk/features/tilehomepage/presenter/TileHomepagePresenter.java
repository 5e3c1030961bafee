/*
 * Drives the tile homepage. attachView stores the view proxy, the configured ids and the parent of
 * the entity passed in the arguments. load then binds the header, shows loading and chains two
 * entity requests through TileEntitiesCallback and TileFilterCallback. Those callbacks read
 * mEntityLoader, mResources, mParent and proxy directly, so these fields stay package-private.
 * attachView must run before load, or mEntityIds and mParent are still null.
 */
package nz.co.dradevex.sdk.features.tilehomepage.presenter;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nz.co.dradevex.sdk.DrawableIds;
import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.framework.contentpresenter.common.tablist.TourStopVisibility;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers.HeaderArgs;
import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.proxy.ProxyHolder;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.models.entity.Entity;

public class TileHomepagePresenter extends ProxyHolder<TileHomepageView> {

    final EntityRequester mEntityLoader;

    private final Context mContext;

    final ResourceProvider mResources;

    private final Logger mLogger;

    private String[] mEntityIds;

    /**
     * Set in attachView. The filter request is made under this entity, and showTiles uses it for
     * the header image and as the embedded parent on navigation.
     */
    Entity mParent;

    public TileHomepagePresenter(Context context, EntityRequester loader, ResourceProvider provider, Logger logger) {
        super(TileHomepageView.class, provider);
        mContext = context;
        mResources = provider;
        mEntityLoader = loader;
        mLogger = logger;
    }

    public void attachView(TileHomepageView view, Bundle args, String[] entityIds) {
        setProxy(view);
        mEntityIds = entityIds;
        // Only the parent of the passed entity is kept, not the entity itself. If args holds no
        // "entity" parcelable, getParcelable returns null and this line throws
        // NullPointerException.
        mParent = args.<Entity>getParcelable("entity").getEmbededParent();
    }

    public void load(){
        Bundle headerArgs = new Bundle();
        HeaderArgs.setTabBarDisplayType(headerArgs, TourStopVisibility.Hidden);
        HeaderArgs.setToolbarIcon(headerArgs, DrawableIds.tile_homepage_title_icon);

        proxy.bindHeader(headerArgs);
        proxy.showLoading();

        // The header entity is requested after the tile entities
        final List<String> ids = new ArrayList<>();
        // With four configured ids the request list becomes the four tile ids at indexes 0 to 3,
        // plus the header id at index 4. TileHomepageViewImpl and TileNavigationTask read exactly
        // those positions.
        Collections.addAll(ids, mEntityIds);
        ids.add(mResources.getString(StringIds.tile_homepage_header_entity_id));
        mEntityLoader.loadEntityListByIds(ids, new TileEntitiesCallback(this));
    }

}
