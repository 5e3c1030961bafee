package nz.co.dradevex.sdk.framework.network.module;

import android.content.Context;

import b.a.d_2;

import nz.co.dradevex.sdk.framework.api.config.ApiConfig;
import nz.co.dradevex.sdk.framework.device.service.api.DeviceInfo;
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
public final class NetworkModule_ProvideClientFactory implements b.a.a_2<AuthSession> {
  private final NetworkModule module;
  private final d.a.a_2<Context> contextProvider;
  private final d.a.a_2<ResourceProvider> configProvider;
  private final d.a.a_2<ApiConfig> environmentProvider;
  private final d.a.a_2<PreferencesStore> storageProvider;
  private final d.a.a_2<DeviceInfo> sessionProvider;
  private final d.a.a_2<LocationResolver> loggerProvider;
  private final d.a.a_2<Executor> clockProvider;
  private final d.a.a_2<Logger> interceptorProvider;

  public NetworkModule_ProvideClientFactory(
      NetworkModule module,
      d.a.a_2<Context> contextProvider,
      d.a.a_2<ResourceProvider> configProvider,
      d.a.a_2<ApiConfig> environmentProvider,
      d.a.a_2<PreferencesStore> storageProvider,
      d.a.a_2<DeviceInfo> sessionProvider,
      d.a.a_2<LocationResolver> loggerProvider,
      d.a.a_2<Executor> clockProvider,
      d.a.a_2<Logger> interceptorProvider) {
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
    return d_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point with the same arguments and effect as the constructor.
   */
  public static b.a.a_2<AuthSession> create(
      NetworkModule module,
      d.a.a_2<Context> contextProvider,
      d.a.a_2<ResourceProvider> configProvider,
      d.a.a_2<ApiConfig> environmentProvider,
      d.a.a_2<PreferencesStore> storageProvider,
      d.a.a_2<DeviceInfo> sessionProvider,
      d.a.a_2<LocationResolver> loggerProvider,
      d.a.a_2<Executor> clockProvider,
      d.a.a_2<Logger> interceptorProvider) {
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
