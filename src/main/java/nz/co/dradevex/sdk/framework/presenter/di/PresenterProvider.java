/*
 * Dagger factory for the FavouriteRepository. Each get call pulls one value from each of its five
 * providers and hands them to the module, which returns a new FavouriteManager.
 */
package nz.co.dradevex.sdk.framework.presenter.di;

import dagger.internal.Preconditions;

import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.cache.db.api.CacheStore;
import nz.co.dradevex.sdk.framework.customgroup.source.CustomGroupSource;
import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.favourite.manager.api.FavouriteRepository;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresenterProvider implements dagger.internal.Factory<FavouriteRepository> {
  private final PresenterModule module;

  // Go by the type, not the name: this supplies the CacheStore argument, configStore the
  // CustomGroupSource, navigationRouter the FeatureProvider, then entityRequester and
  // analyticsTracker.
  private final javax.inject.Provider<CacheStore> contentRepository;

  private final javax.inject.Provider<CustomGroupSource> configStore;

  private final javax.inject.Provider<FeatureProvider> navigationRouter;

  private final javax.inject.Provider<EntityRequester> entityRequester;

  private final javax.inject.Provider<Analytics> analyticsTracker;

  public PresenterProvider(PresenterModule module, javax.inject.Provider<CacheStore> contentRepository,
      javax.inject.Provider<CustomGroupSource> configStore, javax.inject.Provider<FeatureProvider> navigationRouter,
      javax.inject.Provider<EntityRequester> entityRequester, javax.inject.Provider<Analytics> analyticsTracker) {
    // Asserts only check when assertions are enabled; otherwise a null provider is stored and
    // surfaces as a NullPointerException in get.
    assert module != null;
    this.module = module;
    assert contentRepository != null;
    this.contentRepository = contentRepository;
    assert configStore != null;
    this.configStore = configStore;
    assert navigationRouter != null;
    this.navigationRouter = navigationRouter;
    assert entityRequester != null;
    this.entityRequester = entityRequester;
    assert analyticsTracker != null;
    this.analyticsTracker = analyticsTracker;
  }

  @Override
  public FavouriteRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order. That
    // order must match providePresenter's parameters. A null result throws NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        module.providePresenter(contentRepository.get(), configStore.get(), navigationRouter.get(), entityRequester.get(), analyticsTracker.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  // Static entry point equivalent to the constructor, returning the factory typed as its
  // interface.
  public static dagger.internal.Factory<FavouriteRepository> create(PresenterModule module,
      javax.inject.Provider<CacheStore> contentRepository, javax.inject.Provider<CustomGroupSource> configStore,
      javax.inject.Provider<FeatureProvider> navigationRouter, javax.inject.Provider<EntityRequester> entityRequester,
      javax.inject.Provider<Analytics> analyticsTracker) {
    return new PresenterProvider(module, contentRepository, configStore, navigationRouter, entityRequester, analyticsTracker);
  }
}
