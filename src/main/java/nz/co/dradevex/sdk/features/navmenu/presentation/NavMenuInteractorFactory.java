/*
 * Builds NavMenuPresenter objects for Dagger from eight dependency providers. The constructor or
 * the static create method stores the providers. Each call to get() reads one value from every
 * provider, passes them to the NavMenuPresenter constructor, and then runs the members injector on
 * the new object. Nothing is cached, so each call gives a separate presenter.
 */
package nz.co.dradevex.sdk.features.navmenu.presentation;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.presenterhost.PresenterHost;
import nz.co.dradevex.sdk.framework.map.building.MapBuildingController;
import nz.co.dradevex.sdk.framework.navigation.impl.contract.Navigator;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

public final class NavMenuInteractorFactory implements Factory<NavMenuPresenter>
{
  /**
   * Applied after the constructor runs, so any members it injects are not yet set while
   * NavMenuPresenter's constructor executes.
   */
  private final MembersInjector<NavMenuPresenter> membersInjector;
  private final Provider<ResourceProvider> configProvider;
  private final Provider<EventBusApi> eventBusProvider;
  private final Provider<Context> contextProvider;
  private final Provider<MapBuildingController> storageProvider;
  private final Provider<FeatureProvider> networkProvider;
  private final Provider<EntityRequester> cacheProvider;
  private final Provider<PresenterHost> analyticsProvider;
  private final Provider<Navigator> pushProvider;

  public NavMenuInteractorFactory(MembersInjector<NavMenuPresenter> membersInjector,
      Provider<ResourceProvider> configProvider, Provider<EventBusApi> eventBusProvider,
      Provider<Context> contextProvider, Provider<MapBuildingController> storageProvider,
      Provider<FeatureProvider> networkProvider, Provider<EntityRequester> cacheProvider,
      Provider<PresenterHost> analyticsProvider, Provider<Navigator> pushProvider)
  {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert networkProvider != null;
    this.networkProvider = networkProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert pushProvider != null;
    this.pushProvider = pushProvider;
  }

  @Override
  public NavMenuPresenter get()
  {
    // No instance is kept here; every call constructs and injects a new presenter.
    return createInstance();
  }

  public NavMenuPresenter createInstance()
  {
    // Each provider is queried once per call, in the same order as the NavMenuPresenter
    // constructor parameters. Whether a provider returns a shared or a new object depends on how
    // it is bound, not on this code.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NavMenuPresenter(
            configProvider.get(),
            eventBusProvider.get(),
            contextProvider.get(),
            storageProvider.get(),
            networkProvider.get(),
            cacheProvider.get(),
            analyticsProvider.get(),
            pushProvider.get()));
  }

  /**
   * Same as calling the constructor directly, but the result is typed as the Factory interface.
   */
  public static Factory<NavMenuPresenter> create(MembersInjector<NavMenuPresenter> membersInjector,
      Provider<ResourceProvider> configProvider, Provider<EventBusApi> eventBusProvider,
      Provider<Context> contextProvider, Provider<MapBuildingController> storageProvider,
      Provider<FeatureProvider> networkProvider, Provider<EntityRequester> cacheProvider,
      Provider<PresenterHost> analyticsProvider, Provider<Navigator> pushProvider)
  {
    return new NavMenuInteractorFactory(membersInjector, configProvider, eventBusProvider, contextProvider, storageProvider, networkProvider, cacheProvider, analyticsProvider, pushProvider);
  }
}
