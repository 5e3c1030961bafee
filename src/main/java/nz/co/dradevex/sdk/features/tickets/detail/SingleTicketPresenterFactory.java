/*
 * Dagger factory for SingleTicketPresenter. get() delegates to createPresenter, which pulls a
 * resource provider and an API configuration from its Providers, constructs the presenter and
 * applies member injection. The static create method returns a new factory wrapping the given
 * providers.
 */
package nz.co.dradevex.sdk.features.tickets.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import nz.co.dradevex.sdk.framework.api.config.ApiConfig;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

public final class SingleTicketPresenterFactory implements Factory<SingleTicketPresenter> {
  private final MembersInjector<SingleTicketPresenter> membersInjector;
  private final Provider<ResourceProvider> stringResolverProvider;
  private final Provider<ApiConfig> apiConfigProvider;

  @Override
  public SingleTicketPresenter get() {
    return createPresenter();
  }

  public SingleTicketPresenterFactory(
      MembersInjector<SingleTicketPresenter> membersInjector,
      Provider<ResourceProvider> stringResolverProvider,
      Provider<ApiConfig> apiConfigProvider) {
    // These null checks only take effect when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert stringResolverProvider != null;
    this.stringResolverProvider = stringResolverProvider;
    assert apiConfigProvider != null;
    this.apiConfigProvider = apiConfigProvider;
  }


  /**
   * Each call produces a new presenter with fresh provider lookups, so no instance is shared
   * between ticket pages.
   */
  public SingleTicketPresenter createPresenter() {
    SingleTicketPresenter module =
        new SingleTicketPresenter(stringResolverProvider.get(), apiConfigProvider.get());
    return MembersInjectors.injectMembers(membersInjector, module);
  }

  public static Factory<SingleTicketPresenter> create(
      MembersInjector<SingleTicketPresenter> membersInjector,
      Provider<ResourceProvider> stringResolverProvider,
      Provider<ApiConfig> apiConfigProvider) {
    return new SingleTicketPresenterFactory(membersInjector, stringResolverProvider, apiConfigProvider);
  }
}
