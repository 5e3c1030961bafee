package nz.co.dradevex.sdk.features.splashscreen.flow;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import nz.co.dradevex.sdk.framework.customgroup.source.CustomGroupSource;
import nz.co.dradevex.sdk.framework.device.api.DeviceInfo;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.network.client.api.AuthSession;
import nz.co.dradevex.sdk.framework.permission.gateway.PermissionGateway;
import nz.co.dradevex.sdk.framework.preferences.api.PreferencesStore;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.threading.api.Executor;

/**
 * Every get() builds a new SplashPresenter, taking each dependency from its provider at that
 * moment.
 */
public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> presenterProvider;
  private final Provider<ResourceProvider> executorProvider;
  private final Provider<CustomGroupSource> ztaProvider;
  private final Provider<FeatureProvider> featureFlagsProvider;
  private final Provider<DeviceInfo> deviceProvider;
  private final Provider<AuthSession> networkProvider;
  /**
   * Despite its name, this provider supplies the Logger argument.
   */
  private final Provider<Logger> cacheProvider;
  private final Provider<Context> contextProvider;
  private final Provider<PermissionGateway> permissionsProvider;
  private final Provider<Executor> handlerProvider;
  private final Provider<PreferencesStore> preferencesProvider;

  public SplashPresenterFactory(MembersInjector<SplashPresenter> presenterProvider, Provider<ResourceProvider> executorProvider, Provider<CustomGroupSource> ztaProvider, Provider<FeatureProvider> featureFlagsProvider, Provider<DeviceInfo> deviceProvider, Provider<AuthSession> networkProvider, Provider<Logger> cacheProvider, Provider<Context> contextProvider, Provider<PermissionGateway> permissionsProvider, Provider<Executor> handlerProvider, Provider<PreferencesStore> preferencesProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException in get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert ztaProvider != null;
    this.ztaProvider = ztaProvider;
    assert featureFlagsProvider != null;
    this.featureFlagsProvider = featureFlagsProvider;
    assert deviceProvider != null;
    this.deviceProvider = deviceProvider;
    assert networkProvider != null;
    this.networkProvider = networkProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert permissionsProvider != null;
    this.permissionsProvider = permissionsProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SplashPresenter get() {
    // The order follows SplashPresenter's constructor: resource provider, custom group source,
    // feature provider, device info, auth session, logger, context, permission gateway, executor,
    // preferences. All ten types differ, so a swap fails to compile.
    return MembersInjectors.injectMembers(
        presenterProvider,
        new SplashPresenter(
            executorProvider.get(),
            ztaProvider.get(),
            featureFlagsProvider.get(),
            deviceProvider.get(),
            networkProvider.get(),
            cacheProvider.get(),
            contextProvider.get(),
            permissionsProvider.get(),
            handlerProvider.get(),
            preferencesProvider.get()));
  }

  /**
   * Static entry point, the same as calling the constructor.
   */
  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> presenterProvider, Provider<ResourceProvider> executorProvider, Provider<CustomGroupSource> ztaProvider, Provider<FeatureProvider> featureFlagsProvider, Provider<DeviceInfo> deviceProvider, Provider<AuthSession> networkProvider, Provider<Logger> cacheProvider, Provider<Context> contextProvider, Provider<PermissionGateway> permissionsProvider, Provider<Executor> handlerProvider, Provider<PreferencesStore> preferencesProvider) {
    return new SplashPresenterFactory(presenterProvider, executorProvider, ztaProvider, featureFlagsProvider, deviceProvider, networkProvider, cacheProvider, contextProvider, permissionsProvider, handlerProvider, preferencesProvider);
  }
}
