/*
 * Supplies SplashPresenter objects for Dagger. The constructor keeps a members injector and ten
 * providers. Each get call draws one value from every provider, builds a new SplashPresenter with
 * those values in constructor order, runs the members injector on it and returns that same object.
 * create wraps the constructor behind the Factory type.
 */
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

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  /**
   * Runs only after the presenter is fully constructed, so it sees every constructor-set field.
   */
  private final MembersInjector<SplashPresenter> membersInjector;
  private final Provider<ResourceProvider> resourcesProvider;
  /**
   * Becomes pageHistory, which loads the menu in completeSplash and hands the custom group and
   * entity to SplashNavigationRunnable.
   */
  private final Provider<CustomGroupSource> pageHistoryProvider;
  /**
   * Becomes featureFlags, which is read for the VideoSplash, RallaVo and Panorama flags and for
   * the custom menu.
   */
  private final Provider<FeatureProvider> featureFlagsProvider;
  /**
   * Becomes deviceState, the clock behind startTime and the source of the Bluetooth checks.
   */
  private final Provider<DeviceInfo> deviceProvider;
  private final Provider<AuthSession> networkProvider;
  private final Provider<Logger> loggerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<PermissionGateway> permissionsProvider;
  /**
   * Becomes handler, the Executor that delays SplashNavigationRunnable and SplashContinueRunnable.
   */
  private final Provider<Executor> handlerProvider;
  /**
   * Becomes preferences, where completeSplash stores whether permission, location and Bluetooth
   * were all available.
   */
  private final Provider<PreferencesStore> preferencesProvider;

  /**
   * The asserts check for null only when Java assertions are enabled; otherwise the arguments are
   * stored as given.
   */
  public SplashPresenterFactory(MembersInjector<SplashPresenter> membersInjector, Provider<ResourceProvider> resourcesProvider, Provider<CustomGroupSource> pageHistoryProvider, Provider<FeatureProvider> featureFlagsProvider, Provider<DeviceInfo> deviceProvider, Provider<AuthSession> networkProvider, Provider<Logger> loggerProvider, Provider<Context> contextProvider, Provider<PermissionGateway> permissionsProvider, Provider<Executor> handlerProvider, Provider<PreferencesStore> preferencesProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert pageHistoryProvider != null;
    this.pageHistoryProvider = pageHistoryProvider;
    assert featureFlagsProvider != null;
    this.featureFlagsProvider = featureFlagsProvider;
    assert deviceProvider != null;
    this.deviceProvider = deviceProvider;
    assert networkProvider != null;
    this.networkProvider = networkProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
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
    // Values go in SplashPresenter constructor order; featureFlagsProvider fills the parameter
    // named config. All ten provider types differ, so swapping two of them fails to compile rather
    // than mixing up fields.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SplashPresenter(
            resourcesProvider.get(),
            pageHistoryProvider.get(),
            featureFlagsProvider.get(),
            deviceProvider.get(),
            networkProvider.get(),
            loggerProvider.get(),
            contextProvider.get(),
            permissionsProvider.get(),
            handlerProvider.get(),
            preferencesProvider.get()));
  }

  /**
   * Static entry point that returns the same object as the constructor.
   */
  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> membersInjector, Provider<ResourceProvider> resourcesProvider, Provider<CustomGroupSource> pageHistoryProvider, Provider<FeatureProvider> featureFlagsProvider, Provider<DeviceInfo> deviceProvider, Provider<AuthSession> networkProvider, Provider<Logger> loggerProvider, Provider<Context> contextProvider, Provider<PermissionGateway> permissionsProvider, Provider<Executor> handlerProvider, Provider<PreferencesStore> preferencesProvider) {
    return new SplashPresenterFactory(membersInjector, resourcesProvider, pageHistoryProvider, featureFlagsProvider, deviceProvider, networkProvider, loggerProvider, contextProvider, permissionsProvider, handlerProvider, preferencesProvider);
  }
}
