/*
 * Each call to get or createPresenter builds a separate presenter, pulling fresh values from all
 * three providers.
 */
package nz.co.dradevex.sdk.features.changepassword;

import nz.co.dradevex.sdk.framework.presenterhost.PresenterHost;
import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

/**
 * Builds a ChangePasswordPresenter from the three providers, passes it with presenterInjector to
 * dagger.internal.MembersInjectors.injectMembers and returns that result.
 */
public final class ChangePasswordPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<ChangePasswordPresenter> presenterInjector;
  private final javax.inject.Provider<PresenterHost> serviceProvider;
  private final javax.inject.Provider<Analytics> analyticsProvider;
  private final javax.inject.Provider<ResourceProvider> stringsProvider;

  /**
   * Delegates, so callers holding the raw Factory still receive a ChangePasswordPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * These checks are Java assertions and run only when assertions are enabled; otherwise a null
   * provider shows up later as a NullPointerException inside createPresenter.
   */
  public ChangePasswordPresenterFactory(dagger.MembersInjector<ChangePasswordPresenter> presenterInjector, javax.inject.Provider<PresenterHost> serviceProvider, javax.inject.Provider<Analytics> analyticsProvider, javax.inject.Provider<ResourceProvider> stringsProvider) {  
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert stringsProvider != null;
    this.stringsProvider = stringsProvider;
  }

  public ChangePasswordPresenter createPresenter() {  
    return dagger.internal.MembersInjectors.injectMembers(presenterInjector, new ChangePasswordPresenter(serviceProvider.get(), analyticsProvider.get(), stringsProvider.get()));
  }

  /**
   * Returns the factory typed as Factory<ChangePasswordPresenter>, although the class implements
   * the raw Factory and its get returns Object.
   */
  public static dagger.internal.Factory<ChangePasswordPresenter> create(dagger.MembersInjector<ChangePasswordPresenter> presenterInjector, javax.inject.Provider<PresenterHost> serviceProvider, javax.inject.Provider<Analytics> analyticsProvider, javax.inject.Provider<ResourceProvider> stringsProvider) {
    return new ChangePasswordPresenterFactory(presenterInjector, serviceProvider, analyticsProvider, stringsProvider);
  }

}
