/*
 * Dagger factory for SessionListPresenter. Each get() calls createPresenter, which pulls a
 * resource provider and a session source from its Providers, constructs the presenter and runs
 * member injection on it. The static create method is how a component obtains an instance of this
 * factory from the three providers.
 */
package nz.co.dradevex.sdk.features.tickets.sessions;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.ticketing.providers.callbacks.SessionLoadCallback;

public final class SessionListPresenterFactory implements Factory<SessionListPresenter> {
  private final MembersInjector<SessionListPresenter> membersInjector;
  private final Provider<ResourceProvider> stringResolverProvider;
  private final Provider<SessionLoadCallback> sessionLoadCallbackProvider;

  @Override
  public SessionListPresenter get() {
    return createPresenter();
  }

  public SessionListPresenterFactory(
      MembersInjector<SessionListPresenter> membersInjector,
      Provider<ResourceProvider> stringResolverProvider,
      Provider<SessionLoadCallback> sessionLoadCallbackProvider) {
    // With assertions disabled these checks do nothing, and a null provider would only fail when
    // createPresenter calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert stringResolverProvider != null;
    this.stringResolverProvider = stringResolverProvider;
    assert sessionLoadCallbackProvider != null;
    this.sessionLoadCallbackProvider = sessionLoadCallbackProvider;
  }


  /**
   * No caching happens here, so every call yields a separate presenter with its own session source
   * lookup.
   */
  public SessionListPresenter createPresenter() {
    SessionListPresenter module =
        new SessionListPresenter(
            stringResolverProvider.get(), sessionLoadCallbackProvider.get());
    return MembersInjectors.injectMembers(membersInjector, module);
  }

  /**
   * Equivalent to calling the public constructor directly.
   */
  public static Factory<SessionListPresenter> create(
      MembersInjector<SessionListPresenter> membersInjector,
      Provider<ResourceProvider> stringResolverProvider,
      Provider<SessionLoadCallback> sessionLoadCallbackProvider) {
    return new SessionListPresenterFactory(membersInjector, stringResolverProvider, sessionLoadCallbackProvider);
  }
}
