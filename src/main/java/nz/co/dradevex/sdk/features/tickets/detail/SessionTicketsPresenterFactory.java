/*
 * Builds SessionTicketsPresenter instances for Dagger. Each get() pulls a fresh resource,
 * analytics and colour dependency from its Provider, constructs the presenter and then runs member
 * injection on it. The static create method is the entry point a component uses to obtain this
 * factory.
 */
package nz.co.dradevex.sdk.features.tickets.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.color.api.ColorProvider;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

public final class SessionTicketsPresenterFactory implements Factory<SessionTicketsPresenter> {
  private final MembersInjector<SessionTicketsPresenter> membersInjector;
  private final Provider<ResourceProvider> stringResolverProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<ColorProvider> colorProviderProvider;

  @Override
  public SessionTicketsPresenter get() {
    return createPresenter();
  }

  public SessionTicketsPresenterFactory(
      MembersInjector<SessionTicketsPresenter> membersInjector,
      Provider<ResourceProvider> stringResolverProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ColorProvider> colorProviderProvider) {
    // These asserts only run when assertions are enabled, so with assertions off a null argument
    // is stored and fails later, inside createPresenter.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert stringResolverProvider != null;
    this.stringResolverProvider = stringResolverProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert colorProviderProvider != null;
    this.colorProviderProvider = colorProviderProvider;
  }


  /**
   * Each call builds a new presenter; nothing is cached between calls. The constructor order is
   * resources, analytics, colours, and it must match the presenter's signature.
   */
  public SessionTicketsPresenter createPresenter() {
    SessionTicketsPresenter module =
        new SessionTicketsPresenter(
            stringResolverProvider.get(), analyticsProvider.get(), colorProviderProvider.get());
    // Member injection runs after construction, so any injected fields are filled only once the
    // constructor has finished.
    return MembersInjectors.injectMembers(membersInjector, module);
  }

  public static Factory<SessionTicketsPresenter> create(
      MembersInjector<SessionTicketsPresenter> membersInjector,
      Provider<ResourceProvider> stringResolverProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ColorProvider> colorProviderProvider) {
    return new SessionTicketsPresenterFactory(membersInjector, stringResolverProvider, analyticsProvider, colorProviderProvider);
  }
}
