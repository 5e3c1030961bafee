package nz.co.dradevex.sdk.features.register;

import android.content.Context;

import nz.co.dradevex.sdk.framework.agreement.impl.api.AgreementActions;
import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.presenterhost.PresenterHost;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

/**
 * Nothing is cached. Every get() constructs a new RegisterPresenter and fetches each dependency
 * again from its provider.
 */
public final class RegisterPresenterFactory implements b.a.a_2<RegisterPresenter> {
  private final b.a_2<RegisterPresenter> membersInjector;
  private final d.a.a_2<Context> contextProvider;
  private final d.a.a_2<PresenterHost> registrationServiceProvider;
  private final d.a.a_2<EventBusApi> eventBusRegistrarProvider;
  private final d.a.a_2<Analytics> analyticsProvider;
  private final d.a.a_2<ResourceProvider> stringProviderProvider;
  private final d.a.a_2<AgreementActions> legalRepositoryProvider;


	@Override
	public RegisterPresenter get() {
    return createPresenter();

  }
  
  public RegisterPresenterFactory(
      b.a_2<RegisterPresenter> membersInjector, 
      d.a.a_2<Context> contextProvider, 
      d.a.a_2<PresenterHost> registrationServiceProvider, 
	  d.a.a_2<EventBusApi> eventBusRegistrarProvider,
      d.a.a_2<Analytics> analyticsProvider,
      d.a.a_2<ResourceProvider> stringProviderProvider, 
	  d.a.a_2<AgreementActions> legalRepositoryProvider) {  
    // These asserts only run with assertions enabled. Otherwise a null provider fails with a
    // NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert registrationServiceProvider != null;
    this.registrationServiceProvider = registrationServiceProvider;
	assert eventBusRegistrarProvider != null;
	this.eventBusRegistrarProvider = eventBusRegistrarProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert stringProviderProvider != null;
    this.stringProviderProvider = stringProviderProvider;
    assert legalRepositoryProvider != null;
    this.legalRepositoryProvider = legalRepositoryProvider;
  }
  
  /**
   * Whatever b.a.b_2.a returns for membersInjector and the new presenter is handed back as the
   * result.
   */
  public RegisterPresenter createPresenter() {  
    // Arguments follow the constructor order: context, registration service, event bus, analytics,
    // string provider, then agreement actions. This differs from the field order, where agreement
    // actions precede nothing but strings follow analytics.
    return b.a.b_2.a(
        membersInjector, new RegisterPresenter(
            contextProvider.get(), 
            registrationServiceProvider.get(),
			eventBusRegistrarProvider.get(),
            analyticsProvider.get(), 
            stringProviderProvider.get(), 
			legalRepositoryProvider.get()));
  }

  /**
   * Same as calling the constructor. The arguments keep the constructor's order.
   */
  public static b.a.a_2<RegisterPresenter> create(
      b.a_2<RegisterPresenter> membersInjector, 
      d.a.a_2<Context> contextProvider, 
      d.a.a_2<PresenterHost> registrationServiceProvider, 
	  d.a.a_2<EventBusApi> eventBusRegistrarProvider,
      d.a.a_2<Analytics> analyticsProvider,
      d.a.a_2<ResourceProvider> stringProviderProvider, 
	  d.a.a_2<AgreementActions> legalRepositoryProvider) {  
    return new RegisterPresenterFactory(
        membersInjector, 
        contextProvider, 
        registrationServiceProvider,
		eventBusRegistrarProvider,
        analyticsProvider, 
        stringProviderProvider, 
		legalRepositoryProvider);
  }
}
