/*
 * Dagger module that binds EntityRequester to an EntityLoader built from the component's
 * AuthSession, Executor, LocationResolver, CacheStore, FeatureProvider and Logger.
 * WiringModuleFactory calls it with each value taken from its own provider.
 */
package nz.co.dradevex.sdk.framework.wiring.di;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import nz.co.dradevex.sdk.framework.cache.db.api.CacheStore;
import nz.co.dradevex.sdk.framework.entity.loader.EntityLoader;
import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.location.resolution.LocationResolver;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.network.client.api.AuthSession;
import nz.co.dradevex.sdk.framework.threading.api.Executor;

@Module
public class WiringModule {
    /**
     * One EntityLoader per component; arguments pass to its constructor in this order.
     */
    @Singleton
    @Provides
    public EntityRequester provideCoordinator(AuthSession autoTokenSession, Executor mainThread, LocationResolver locationTracker, CacheStore store, FeatureProvider featureProvider, Logger logger) {
        // Nothing is checked here; whatever values the component supplies go straight into
        // EntityLoader.
        return new EntityLoader(autoTokenSession, mainThread, locationTracker, store, featureProvider, logger);
    }
}
