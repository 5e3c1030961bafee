/*
 * Dagger factory that supplies an AuthSession by calling NetworkModule.provideClient with values
 * taken from one Provider per parameter. The constructor and create only store the module and
 * eight providers, and no provider is queried until get runs. Each get resolves every provider and
 * calls provideClient, which builds a new HttpClientImpl, so every get returns a distinct client.
 * A null result from provideClient is rejected rather than returned.
 */
package nz.co.dradevex.sdk.framework.network.module;

import android.content.Context;

import dagger.internal.Preconditions;

import nz.co.dradevex.sdk.framework.api.config.ApiConfig;
import nz.co.dradevex.sdk.framework.device.api.DeviceInfo;
import nz.co.dradevex.sdk.framework.location.resolution.LocationResolver;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.network.client.api.AuthSession;
import nz.co.dradevex.sdk.framework.preferences.api.PreferencesStore;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.threading.api.Executor;

public final class NetworkModule_ProvideClientFactory implements dagger.internal.Factory<AuthSession> {
  /**
   * The module whose provideClient does the construction; the fields below are queried afresh on
   * every get call.
   */
  private final NetworkModule module;
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<ResourceProvider> resourcesProvider;
  private final javax.inject.Provider<ApiConfig> environmentProvider;
  private final javax.inject.Provider<PreferencesStore> storageProvider;
  /**
   * Feeds the DeviceInfo parameter, which HttpClientImpl uses as its time source when saving token
   * expiry and checking it.
   */
  private final javax.inject.Provider<DeviceInfo> clockProvider;
  private final javax.inject.Provider<LocationResolver> locationProvider;
  /**
   * Feeds the Executor that ResponseCallback uses to deliver results for requests with
   * deliverOnExecutor set.
   */
  private final javax.inject.Provider<Executor> mainThreadProvider;
  private final javax.inject.Provider<Logger> loggerProvider;

  public NetworkModule_ProvideClientFactory(
      NetworkModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ResourceProvider> resourcesProvider,
      javax.inject.Provider<ApiConfig> environmentProvider,
      javax.inject.Provider<PreferencesStore> storageProvider,
      javax.inject.Provider<DeviceInfo> clockProvider,
      javax.inject.Provider<LocationResolver> locationProvider,
      javax.inject.Provider<Executor> mainThreadProvider,
      javax.inject.Provider<Logger> loggerProvider) {
    // These asserts run only when the JVM has assertions enabled; with them off, a null provider
    // is stored and surfaces as a NullPointerException in get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert environmentProvider != null;
    this.environmentProvider = environmentProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert clockProvider != null;
    this.clockProvider = clockProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AuthSession get() {
    // The providers are resolved in provideClient's parameter order.
    AuthSession provided =
        module.provideClient(
            contextProvider.get(),
            resourcesProvider.get(),
            environmentProvider.get(),
            storageProvider.get(),
            clockProvider.get(),
            locationProvider.get(),
            mainThreadProvider.get(),
            loggerProvider.get());
    // checkNotNull throws a NullPointerException with this message if provideClient returned null;
    // the shown provideClient always returns a new object.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards to the constructor without caching, so each call yields a new factory.
   */
  public static dagger.internal.Factory<AuthSession> create(
      NetworkModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ResourceProvider> resourcesProvider,
      javax.inject.Provider<ApiConfig> environmentProvider,
      javax.inject.Provider<PreferencesStore> storageProvider,
      javax.inject.Provider<DeviceInfo> clockProvider,
      javax.inject.Provider<LocationResolver> locationProvider,
      javax.inject.Provider<Executor> mainThreadProvider,
      javax.inject.Provider<Logger> loggerProvider) {
    return new NetworkModule_ProvideClientFactory(
        module,
        contextProvider,
        resourcesProvider,
        environmentProvider,
        storageProvider,
        clockProvider,
        locationProvider,
        mainThreadProvider,
        loggerProvider);
  }
}
