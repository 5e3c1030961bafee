/*
 * Builds the FavouriteRepository as a FavouriteManager from the cache store, custom group source,
 * feature provider, entity requester and analytics, passed in that order.
 */
package nz.co.dradevex.sdk.framework.presenter.di;

import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.cache.db.api.CacheStore;
import nz.co.dradevex.sdk.framework.customgroup.source.CustomGroupSource;
import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.favourite.manager.FavouriteManager;
import nz.co.dradevex.sdk.framework.favourite.manager.api.FavouriteRepository;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;

public class PresenterModule {
    public FavouriteRepository providePresenter(CacheStore cacheStore,
                                               CustomGroupSource customGroupSource,
                                               FeatureProvider featureProvider,
                                               EntityRequester entityRequester,
                                               Analytics analytics) {
        // Returns a new instance on every call; nothing here caches or shares it, so any scoping
        // is up to the caller.
        return new FavouriteManager(cacheStore, customGroupSource, featureProvider, entityRequester, analytics);
    }
}
