package nz.co.dradevex.sdk.features.changepassword;

import nz.co.dradevex.sdk.framework.presenterhost.PresenterHost;
import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

/**
 * Builds a ChangePasswordPresenter from the three providers, passes it with presenterInjector to
 * b.a.b_2.a and returns that result.
 */
public final class ChangePasswordPresenterFactory implements b.a.a_2 {
  private final b.a_2<ChangePasswordPresenter> presenterInjector;
  private final d.a.a_2<PresenterHost> serviceProvider;
  private final d.a.a_2<Analytics> analyticsProvider;
  private final d.a.a_2<ResourceProvider> stringsProvider;

  @Override
  public Object get() {
    // Every get() builds a new presenter from fresh provider values. Nothing is cached here.
    return createPresenter();
  }

  public ChangePasswordPresenterFactory(b.a_2<ChangePasswordPresenter> presenterInjector, d.a.a_2<PresenterHost> serviceProvider, d.a.a_2<Analytics> analyticsProvider, d.a.a_2<ResourceProvider> stringsProvider) {  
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
    // Provider values are read in constructor order: service, analytics, then strings.
    return b.a.b_2.a(presenterInjector, new ChangePasswordPresenter(serviceProvider.get(), analyticsProvider.get(), stringsProvider.get()));
  }

  public static b.a.a_2<ChangePasswordPresenter> create(b.a_2<ChangePasswordPresenter> presenterInjector, d.a.a_2<PresenterHost> serviceProvider, d.a.a_2<Analytics> analyticsProvider, d.a.a_2<ResourceProvider> stringsProvider) {
    return new ChangePasswordPresenterFactory(presenterInjector, serviceProvider, analyticsProvider, stringsProvider);
  }

}
