/*
 * Builds RegisterPresenter instances for dagger. The constructor or create stores one provider per
 * presenter constructor argument, plus a members injector. Each get goes through createPresenter,
 * which pulls a value from every provider, constructs the presenter and then runs member injection
 * on it. Nothing is cached here, so each get builds a new presenter; objects are shared only when
 * a provider itself returns shared objects.
 */
package nz.co.dradevex.sdk.features.register;

import android.content.Context;

import nz.co.dradevex.sdk.framework.agreement.impl.api.AgreementActions;
import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.presenterhost.PresenterHost;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

public final class RegisterPresenterFactory implements dagger.internal.Factory<RegisterPresenter> {
  /**
   * Applied to each new presenter after construction, so field or method injection happens after
   * the constructor has set the final fields.
   */
  private final dagger.MembersInjector<RegisterPresenter> membersInjector;
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<PresenterHost> registrationServiceProvider;
  private final javax.inject.Provider<EventBusApi> eventBusRegistrarProvider;
  private final javax.inject.Provider<Analytics> analyticsProvider;
  private final javax.inject.Provider<ResourceProvider> stringProviderProvider;
  private final javax.inject.Provider<AgreementActions> legalRepositoryProvider;


	@Override
	public RegisterPresenter get() {
    // get delegates here so dagger lookups and direct createPresenter calls build presenters the
    // same way.
    return createPresenter();

  }
  
  public RegisterPresenterFactory(
      dagger.MembersInjector<RegisterPresenter> membersInjector, 
      javax.inject.Provider<Context> contextProvider, 
      javax.inject.Provider<PresenterHost> registrationServiceProvider, 
	  javax.inject.Provider<EventBusApi> eventBusRegistrarProvider,
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<ResourceProvider> stringProviderProvider, 
	  javax.inject.Provider<AgreementActions> legalRepositoryProvider) {  
    // These asserts run only with assertions enabled. Otherwise a null is stored and surfaces as a
    // NullPointerException at the first get.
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
   * Whatever dagger.internal.MembersInjectors.injectMembers returns for membersInjector and the new presenter is handed back as the
   * result.
   */
  public RegisterPresenter createPresenter() {  
    // Argument order follows RegisterPresenter's constructor: context, host, event bus, analytics,
    // resource provider and agreement actions. Each parameter has a distinct type, so a wrong
    // order fails to compile.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new RegisterPresenter(
            contextProvider.get(), 
            registrationServiceProvider.get(),
			eventBusRegistrarProvider.get(),
            analyticsProvider.get(), 
            stringProviderProvider.get(), 
			legalRepositoryProvider.get()));
  }

  /**
   * Performs the same stores as the constructor but returns the result typed as
   * dagger.internal.Factory.
   */
  public static dagger.internal.Factory<RegisterPresenter> create(
      dagger.MembersInjector<RegisterPresenter> membersInjector, 
      javax.inject.Provider<Context> contextProvider, 
      javax.inject.Provider<PresenterHost> registrationServiceProvider, 
	  javax.inject.Provider<EventBusApi> eventBusRegistrarProvider,
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<ResourceProvider> stringProviderProvider, 
	  javax.inject.Provider<AgreementActions> legalRepositoryProvider) {  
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
