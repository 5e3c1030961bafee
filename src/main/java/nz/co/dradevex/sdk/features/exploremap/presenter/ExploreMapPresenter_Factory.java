/*
 * Dagger factory for ExploreMapPresenter. It holds one provider per constructor dependency plus a
 * members injector. Each get() asks every provider for its value, constructs the presenter and
 * runs member injection on it. create() only forwards to the constructor.
 */
package nz.co.dradevex.sdk.features.exploremap.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.cache.db.api.CacheStore;
import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.location.resolution.LocationResolver;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.threading.api.Executor;

public final class ExploreMapPresenter_Factory implements Factory<ExploreMapPresenter> {
  private final MembersInjector<ExploreMapPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ResourceProvider> resourcesProvider;
  private final Provider<EntityRequester> entityLoaderProvider;
  private final Provider<EventBusApi> registryProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<LocationResolver> locationProvider;
  private final Provider<CacheStore> mapItemsProvider;
  /**
   * Supplies the FeatureProvider, from which the presenter constructor reads the explore map
   * settings.
   */
  private final Provider<FeatureProvider> mapConfigProvider;
  private final Provider<Executor> mainThreadPosterProvider;

  public ExploreMapPresenter_Factory(
      MembersInjector<ExploreMapPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<EntityRequester> entityLoaderProvider,
      Provider<EventBusApi> registryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<LocationResolver> locationProvider,
      Provider<CacheStore> mapItemsProvider,
      Provider<FeatureProvider> mapConfigProvider,
      Provider<Executor> mainThreadPosterProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and fails only when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert entityLoaderProvider != null;
    this.entityLoaderProvider = entityLoaderProvider;
    assert registryProvider != null;
    this.registryProvider = registryProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert mapItemsProvider != null;
    this.mapItemsProvider = mapItemsProvider;
    assert mapConfigProvider != null;
    this.mapConfigProvider = mapConfigProvider;
    assert mainThreadPosterProvider != null;
    this.mainThreadPosterProvider = mainThreadPosterProvider;
  }

  @Override
  public ExploreMapPresenter get() {
    // Each call builds a new presenter from fresh provider lookups. It then passes that presenter
    // through the members injector, which injects its members and returns the same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ExploreMapPresenter(
            contextProvider.get(),
            resourcesProvider.get(),
            entityLoaderProvider.get(),
            registryProvider.get(),
            analyticsProvider.get(),
            locationProvider.get(),
            mapItemsProvider.get(),
            mapConfigProvider.get(),
            mainThreadPosterProvider.get()));
  }

  /**
   * Static entry point with the same arguments as the constructor; it returns the factory typed as
   * its Factory interface.
   */
  public static Factory<ExploreMapPresenter> create(
      MembersInjector<ExploreMapPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<EntityRequester> entityLoaderProvider,
      Provider<EventBusApi> registryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<LocationResolver> locationProvider,
      Provider<CacheStore> mapItemsProvider,
      Provider<FeatureProvider> mapConfigProvider,
      Provider<Executor> mainThreadPosterProvider) {
    return new ExploreMapPresenter_Factory(
        membersInjector,
        contextProvider,
        resourcesProvider,
        entityLoaderProvider,
        registryProvider,
        analyticsProvider,
        locationProvider,
        mapItemsProvider,
        mapConfigProvider,
        mainThreadPosterProvider);
  }
}
