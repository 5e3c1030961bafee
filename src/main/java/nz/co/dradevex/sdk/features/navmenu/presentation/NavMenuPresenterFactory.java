/*
 * Builds NavMenuPresenter2 objects for Dagger. Each get() reads the resource, custom-group-source
 * and event-bus providers, constructs a new presenter from those values, then runs the members
 * injector on it. No instance is reused between calls.
 */
package nz.co.dradevex.sdk.features.navmenu.presentation;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import nz.co.dradevex.sdk.framework.customgroup.source.CustomGroupSource;
import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

public final class NavMenuPresenterFactory implements Factory<NavMenuPresenter2>
{
  private final MembersInjector<NavMenuPresenter2> membersInjector;
  private final Provider<ResourceProvider> configProvider;
  private final Provider<CustomGroupSource> repositoryProvider;
  private final Provider<EventBusApi> eventBusProvider;

  public NavMenuPresenterFactory(MembersInjector<NavMenuPresenter2> membersInjector,
      Provider<ResourceProvider> configProvider, Provider<CustomGroupSource> repositoryProvider,
      Provider<EventBusApi> eventBusProvider)
  {
    // These checks are active only with JVM assertions enabled; otherwise a null provider fails at
    // its first use.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public NavMenuPresenter2 get()
  {
    return createInstance();
  }

  public NavMenuPresenter2 createInstance()
  {
    // Each provider is read in constructor-parameter order. Injected members are applied only
    // after the constructor returns.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NavMenuPresenter2(configProvider.get(), repositoryProvider.get(), eventBusProvider.get()));
  }

  /**
   * Same as the constructor, but typed as the Factory interface.
   */
  public static Factory<NavMenuPresenter2> create(
      MembersInjector<NavMenuPresenter2> membersInjector, Provider<ResourceProvider> configProvider,
      Provider<CustomGroupSource> repositoryProvider, Provider<EventBusApi> eventBusProvider)
  {
    return new NavMenuPresenterFactory(membersInjector, configProvider, repositoryProvider, eventBusProvider);
  }
}
