/*
 * Dagger factory that makes a CustomGroupSource by calling PageHistoryFactory.create with values
 * taken from five Providers. get delegates to provide, which calls each provider's get, in
 * argument order, on every call, so every call returns a new PageHistory. Whether those
 * dependencies are shared between instances depends on the scope of the providers. If create
 * returns null, checkNotNull throws NullPointerException with the given message.
 */
package nz.co.dradevex.sdk.framework.menu.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.map.building.MapBuildingController;
import nz.co.dradevex.sdk.framework.customgroup.source.CustomGroupSource;
import nz.co.dradevex.sdk.framework.network.client.api.AuthSession;

public final class PageHistoryProvider implements Factory<CustomGroupSource> {
  private final PageHistoryFactory factory;

  private final Provider<AuthSession> apiClientProvider;

  private final Provider<FeatureProvider> featuresProvider;

  private final Provider<MapBuildingController> buildingControllerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<EntityRequester> entityRequesterProvider;

  public PageHistoryProvider(
      PageHistoryFactory factory,
      Provider<AuthSession> apiClientProvider,
      Provider<FeatureProvider> featuresProvider,
      Provider<MapBuildingController> buildingControllerProvider,
      Provider<Logger> loggerProvider,
      Provider<EntityRequester> entityRequesterProvider) {
    // Assert statements run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored here and fails later, when provide dereferences it.
    assert factory != null;
    this.factory = factory;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert featuresProvider != null;
    this.featuresProvider = featuresProvider;
    assert buildingControllerProvider != null;
    this.buildingControllerProvider = buildingControllerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert entityRequesterProvider != null;
    this.entityRequesterProvider = entityRequesterProvider;
  }

  @Override
  public CustomGroupSource get() {
    return provide();
  }

  public CustomGroupSource provide() {
    return Preconditions.checkNotNull(
        factory.create(
            apiClientProvider.get(),
            featuresProvider.get(),
            buildingControllerProvider.get(),
            loggerProvider.get(),
            entityRequesterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to calling the constructor, returning the same object typed as
   * Factory<CustomGroupSource>.
   */
  public static Factory<CustomGroupSource> create(
      PageHistoryFactory factory,
      Provider<AuthSession> apiClientProvider,
      Provider<FeatureProvider> featuresProvider,
      Provider<MapBuildingController> buildingControllerProvider,
      Provider<Logger> loggerProvider,
      Provider<EntityRequester> entityRequesterProvider) {
    return new PageHistoryProvider(
        factory,
        apiClientProvider,
        featuresProvider,
        buildingControllerProvider,
        loggerProvider,
        entityRequesterProvider);
  }
}
