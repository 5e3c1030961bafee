/*
 * Builds TriceLocalNotificationPresenter instances for Dagger injection. Each get or
 * createInstance call pulls a value from each of the five providers and passes them to the
 * presenter constructor, then runs the members injector over the new object. The static create
 * wraps the same six arguments into a factory.
 */
package nz.co.dradevex.sdk.features.localnotification;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

public final class TriceLocalNotificationPresenter_Factory implements Factory<TriceLocalNotificationPresenter> {
  private final MembersInjector<TriceLocalNotificationPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ResourceProvider> stringResourcesProvider;
  private final Provider<EntityRequester> repositoryProvider;
  private final Provider<Logger> loggerProvider;
  private final Provider<Analytics> analyticsProvider;

  public TriceLocalNotificationPresenter_Factory(MembersInjector<TriceLocalNotificationPresenter> membersInjector,
      Provider<Context> contextProvider, Provider<ResourceProvider> stringResourcesProvider,
      Provider<EntityRequester> repositoryProvider, Provider<Logger> loggerProvider,
      Provider<Analytics> analyticsProvider) { 
    // These null checks run only when Java assertions are enabled, so in a normal build a null
    // argument is accepted here and fails later in createInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert stringResourcesProvider != null;
    this.stringResourcesProvider = stringResourcesProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TriceLocalNotificationPresenter get() {
    // Each call builds a new presenter, because this factory keeps no instance.
    return createInstance();
  }

  public TriceLocalNotificationPresenter createInstance() {
    // Provider order follows the presenter constructor: context, string resources, repository,
    // logger, analytics. The object returned is the same one the members injector processed.
    return MembersInjectors.injectMembers(
        membersInjector, new TriceLocalNotificationPresenter(
            contextProvider.get(), 
            stringResourcesProvider.get(), 
            repositoryProvider.get(), 
            loggerProvider.get(), 
            analyticsProvider.get()));
  }

  /**
   * Only forwards its arguments to the constructor, so the same non-null expectations apply.
   */
  public static Factory<TriceLocalNotificationPresenter> create(
      MembersInjector<TriceLocalNotificationPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ResourceProvider> stringResourcesProvider,
      Provider<EntityRequester> repositoryProvider,
      Provider<Logger> loggerProvider,
      Provider<Analytics> analyticsProvider) {
    return new TriceLocalNotificationPresenter_Factory(
        membersInjector,
        contextProvider,
        stringResourcesProvider,
        repositoryProvider,
        loggerProvider,
        analyticsProvider);
  }
}
