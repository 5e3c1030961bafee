package nz.co.dradevex.sdk.framework.presenter.di;

import b.a.d_2;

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
public final class PresenterProvider implements b.a.a_2<FavouriteRepository> {
  private final PresenterModule module;

  // Holds the CacheStore provider, passed first to providePresenter.
  private final d.a.a_2<CacheStore> contentRepository;

  // Holds the CustomGroupSource provider, passed second.
  private final d.a.a_2<CustomGroupSource> configStore;

  // Holds the FeatureProvider provider, passed third.
  private final d.a.a_2<FeatureProvider> navigationRouter;

  private final d.a.a_2<EntityRequester> entityRequester;

  private final d.a.a_2<Analytics> analyticsTracker;

  public PresenterProvider(PresenterModule module, d.a.a_2<CacheStore> contentRepository,
      d.a.a_2<CustomGroupSource> configStore, d.a.a_2<FeatureProvider> navigationRouter,
      d.a.a_2<EntityRequester> entityRequester, d.a.a_2<Analytics> analyticsTracker) {
    // The asserts only run when assertions are enabled. Otherwise a null provider is stored and
    // fails later in get().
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
    // Every dependency is fetched again on each call, and the call order follows the parameter
    // order. Swapping any two arguments here would not compile, because each has a different type.
    return d_2.a(
        module.providePresenter(contentRepository.get(), configStore.get(), navigationRouter.get(), entityRequester.get(), analyticsTracker.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<FavouriteRepository> create(PresenterModule module,
      d.a.a_2<CacheStore> contentRepository, d.a.a_2<CustomGroupSource> configStore,
      d.a.a_2<FeatureProvider> navigationRouter, d.a.a_2<EntityRequester> entityRequester,
      d.a.a_2<Analytics> analyticsTracker) {
    return new PresenterProvider(module, contentRepository, configStore, navigationRouter, entityRequester, analyticsTracker);
  }
}
