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

/**
 * Factory for the AuthSession from NetworkModule.provideClient. Each get() resolves all providers
 * again and builds a new client.
 */
public final class NetworkModule_ProvideClientFactory implements dagger.internal.Factory<AuthSession> {
  private final NetworkModule module;
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<ResourceProvider> configProvider;
  private final javax.inject.Provider<ApiConfig> environmentProvider;
  private final javax.inject.Provider<PreferencesStore> storageProvider;
  private final javax.inject.Provider<DeviceInfo> sessionProvider;
  private final javax.inject.Provider<LocationResolver> loggerProvider;
  private final javax.inject.Provider<Executor> clockProvider;
  private final javax.inject.Provider<Logger> interceptorProvider;

  public NetworkModule_ProvideClientFactory(
      NetworkModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ResourceProvider> configProvider,
      javax.inject.Provider<ApiConfig> environmentProvider,
      javax.inject.Provider<PreferencesStore> storageProvider,
      javax.inject.Provider<DeviceInfo> sessionProvider,
      javax.inject.Provider<LocationResolver> loggerProvider,
      javax.inject.Provider<Executor> clockProvider,
      javax.inject.Provider<Logger> interceptorProvider) {
    // These asserts run only when assertions are enabled; otherwise null providers are stored
    // unchecked.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert environmentProvider != null;
    this.environmentProvider = environmentProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert clockProvider != null;
    this.clockProvider = clockProvider;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public AuthSession get() {
    // The providers are resolved in provideClient's parameter order. The field names do not match
    // the types they hold, so go by the generic types when reordering.
    AuthSession provided =
        module.provideClient(
            contextProvider.get(),
            configProvider.get(),
            environmentProvider.get(),
            storageProvider.get(),
            sessionProvider.get(),
            loggerProvider.get(),
            clockProvider.get(),
            interceptorProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point with the same arguments and effect as the constructor.
   */
  public static dagger.internal.Factory<AuthSession> create(
      NetworkModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ResourceProvider> configProvider,
      javax.inject.Provider<ApiConfig> environmentProvider,
      javax.inject.Provider<PreferencesStore> storageProvider,
      javax.inject.Provider<DeviceInfo> sessionProvider,
      javax.inject.Provider<LocationResolver> loggerProvider,
      javax.inject.Provider<Executor> clockProvider,
      javax.inject.Provider<Logger> interceptorProvider) {
    return new NetworkModule_ProvideClientFactory(
        module,
        contextProvider,
        configProvider,
        environmentProvider,
        storageProvider,
        sessionProvider,
        loggerProvider,
        clockProvider,
        interceptorProvider);
  }
}
