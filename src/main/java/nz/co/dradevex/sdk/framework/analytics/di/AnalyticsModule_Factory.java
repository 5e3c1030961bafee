/*
 * Adapts AnalyticsModule to a Factory of Analytics. The static create method or the constructor
 * stores the module and four dependency providers. Each get() call resolves those providers in a
 * fixed order, hands the results to the module's provider method and rejects a null result.
 */
package nz.co.dradevex.sdk.framework.analytics.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.api.config.ApiConfig;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

public final class AnalyticsModule_Factory implements Factory<Analytics> {
  private final AnalyticsModule module;
  private final Provider<Context> contextProvider;
  private final Provider<ResourceProvider> resourcesProvider;
  private final Provider<Logger> loggerProvider;
  private final Provider<ApiConfig> settingsProvider;

  public AnalyticsModule_Factory(
      AnalyticsModule module,
      Provider<Context> contextProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<Logger> loggerProvider,
      Provider<ApiConfig> settingsProvider) {
    // These assert checks run only when JVM assertions are enabled; without them a null argument
    // is stored and fails only once get() dereferences it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Analytics get() {  
    // Nothing is cached: every call asks each provider again and builds a new tracker, and a null
    // from the module method raises a NullPointerException with the message below instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.newAnalyticsTracker(
            contextProvider.get(), resourcesProvider.get(), loggerProvider.get(), settingsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Analytics> create(
      AnalyticsModule module,
      Provider<Context> contextProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<Logger> loggerProvider,
      Provider<ApiConfig> settingsProvider) {  
    return new AnalyticsModule_Factory(
        module, contextProvider, resourcesProvider, loggerProvider, settingsProvider);
  }
}
