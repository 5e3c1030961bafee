/*
 * Dagger factory for EntityRequester, holding one Provider per argument of
 * WiringModule.provideCoordinator. Each get() pulls a value from all six providers and passes them
 * to the module, so each call builds a new EntityLoader.
 */
package nz.co.dradevex.sdk.framework.wiring.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nz.co.dradevex.sdk.framework.cache.db.api.CacheStore;
import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.location.resolution.LocationResolver;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.network.client.api.AuthSession;
import nz.co.dradevex.sdk.framework.threading.api.Executor;

/**
 * Builds the EntityRequester from WiringModule, taking each dependency from its own Provider.
 */
public final class WiringModuleFactory implements Factory<EntityRequester> {
  private final WiringModule module;
  private final Provider<AuthSession> sessionProvider;
  private final Provider<Executor> mainThreadProvider;
  private final Provider<LocationResolver> trackerProvider;
  private final Provider<CacheStore> cacheStoreProvider;
  private final Provider<FeatureProvider> featuresProvider;
  private final Provider<Logger> loggerProvider;

  /**
   * Stores the module and the six providers without calling any of them; values are fetched only
   * in get().
   */
  public WiringModuleFactory(
      WiringModule module,
      Provider<AuthSession> sessionProvider,
      Provider<Executor> mainThreadProvider,
      Provider<LocationResolver> trackerProvider,
      Provider<CacheStore> cacheStoreProvider,
      Provider<FeatureProvider> featuresProvider,
      Provider<Logger> loggerProvider) {  
    // These asserts run only with assertions enabled; without them a null is stored and surfaces
    // as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert cacheStoreProvider != null;
    this.cacheStoreProvider = cacheStoreProvider;
    assert featuresProvider != null;
    this.featuresProvider = featuresProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public EntityRequester get() {  
    // Providers are asked left to right, once each per call; a null from provideCoordinator
    // becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideCoordinator(sessionProvider.get(), mainThreadProvider.get(), trackerProvider.get(), cacheStoreProvider.get(), featuresProvider.get(), loggerProvider.get()),

        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point taking the same arguments as the constructor, returning the factory typed
   * as Factory<EntityRequester>.
   */
  public static Factory<EntityRequester> create(
      WiringModule module,
      Provider<AuthSession> sessionProvider,
      Provider<Executor> mainThreadProvider,
      Provider<LocationResolver> trackerProvider,
      Provider<CacheStore> cacheStoreProvider,
      Provider<FeatureProvider> featuresProvider,
      Provider<Logger> loggerProvider) {  
    return new WiringModuleFactory(module, sessionProvider, mainThreadProvider, trackerProvider, cacheStoreProvider, featuresProvider, loggerProvider);
  }
}
