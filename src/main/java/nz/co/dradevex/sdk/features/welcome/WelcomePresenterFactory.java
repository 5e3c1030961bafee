/*
 * Builds WelcomePresenter instances for dependency injection in the Dagger style. It keeps one
 * Provider for each constructor argument, plus a MembersInjector. Each get call goes through
 * createPresenter. That method pulls a value from every provider, calls the WelcomePresenter
 * constructor with them, then runs member injection on the new presenter and returns it. The
 * static create method is only a shorthand for the constructor.
 */
package nz.co.dradevex.sdk.features.welcome;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.presenterhost.PresenterHost;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.ticketing.providers.callbacks.SessionLoadCallback;
import nz.co.dradevex.sdk.framework.util.time.contract.TimeCalculator;

public final class WelcomePresenterFactory implements Factory {
  /**
   * This injector is applied after construction, filling any injected fields of WelcomePresenter
   * that the constructor does not set.
   */
  private final MembersInjector<WelcomePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<PresenterHost> presenterHostProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SessionLoadCallback> sessionLoadCallbackProvider;

  private final Provider<TimeCalculator> timeCalculatorProvider;

  private final Provider<FeatureProvider> featureProviderProvider;

  private final Provider<EntityRequester> entityRequesterProvider;

  /**
   * The null checks are Java assert statements, which execute only when assertions are enabled for
   * the running code.
   */
  public WelcomePresenterFactory(
      MembersInjector<WelcomePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PresenterHost> presenterHostProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SessionLoadCallback> sessionLoadCallbackProvider,
      Provider<TimeCalculator> timeCalculatorProvider,
      Provider<FeatureProvider> featureProviderProvider,
      Provider<EntityRequester> entityRequesterProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert presenterHostProvider != null;
    this.presenterHostProvider = presenterHostProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;
    assert sessionLoadCallbackProvider != null;
    this.sessionLoadCallbackProvider = sessionLoadCallbackProvider;
    assert timeCalculatorProvider != null;
    this.timeCalculatorProvider = timeCalculatorProvider;
    assert featureProviderProvider != null;
    this.featureProviderProvider = featureProviderProvider;
    assert entityRequesterProvider != null;
    this.entityRequesterProvider = entityRequesterProvider;
  }

  public WelcomePresenter createPresenter() {
    // The provider values must be passed in the order of the WelcomePresenter constructor:
    // context, host, analytics, resources, session loader, time calculator, feature provider and
    // entity requester. Every call asks each provider again. Whether two presenters share a
    // dependency therefore depends on how that provider is scoped.
    return MembersInjectors.injectMembers(membersInjector, new WelcomePresenter(
        contextProvider.get(),
        presenterHostProvider.get(),
        analyticsProvider.get(),
        resourceProvider.get(),
        sessionLoadCallbackProvider.get(),
        timeCalculatorProvider.get(),
        featureProviderProvider.get(),
        entityRequesterProvider.get()));
  }

  public static Factory<WelcomePresenter> create(
      MembersInjector<WelcomePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PresenterHost> presenterHostProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SessionLoadCallback> sessionLoadCallbackProvider,
      Provider<TimeCalculator> timeCalculatorProvider,
      Provider<FeatureProvider> featureProviderProvider,
      Provider<EntityRequester> entityRequesterProvider) {
      // It adds nothing beyond the constructor; it exists to give callers a Factory-typed entry
      // point.
      return new WelcomePresenterFactory(
            membersInjector, contextProvider, presenterHostProvider, analyticsProvider, resourceProvider,
            sessionLoadCallbackProvider, timeCalculatorProvider, featureProviderProvider, entityRequesterProvider);
  }

    @Override
    public Object get() {
        // Each call builds a new presenter. The return type is Object because the class implements
        // the raw Factory type.
        return createPresenter();
    }
  }
