/*
 * Builds SettingPresenter objects for Dagger. The constructor only stores a members injector and
 * six providers. Each get call takes one value from every provider, constructs a new
 * SettingPresenter with them, runs the members injector on it and returns that same object. create
 * is a static route to the constructor.
 */
package nz.co.dradevex.sdk.features.setting;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.facebook.api.FacebookApi;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.presenterhost.PresenterHost;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

public final class SettingPresenterFactory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<PresenterHost> accountProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<ResourceProvider> resourcesProvider;
  private final Provider<FeatureProvider> configProvider;
  private final Provider<FacebookApi> sessionProvider;

  /**
   * Each assert rejects a null argument only when Java assertions are enabled; the stored fields
   * then stay fixed for the factory's life.
   */
  public SettingPresenterFactory(MembersInjector<SettingPresenter> membersInjector, Provider<Context> contextProvider, Provider<PresenterHost> accountProvider, Provider<Analytics> analyticsProvider, Provider<ResourceProvider> resourcesProvider, Provider<FeatureProvider> configProvider, Provider<FacebookApi> sessionProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SettingPresenter get() {
    // Arguments follow the SettingPresenter constructor order: context, account, analytics,
    // resources, config, session. configProvider feeds the FeatureProvider read by
    // canChangePassword and logout, and sessionProvider the FacebookApi that logout may log out.
    return MembersInjectors.injectMembers(
        membersInjector, new SettingPresenter(contextProvider.get(), accountProvider.get(), analyticsProvider.get(), resourcesProvider.get(), configProvider.get(), sessionProvider.get()));
  }

  /**
   * Gives the same object as the constructor, typed as the Factory interface.
   */
  public static Factory<SettingPresenter> create(MembersInjector<SettingPresenter> membersInjector, Provider<Context> contextProvider, Provider<PresenterHost> accountProvider, Provider<Analytics> analyticsProvider, Provider<ResourceProvider> resourcesProvider, Provider<FeatureProvider> configProvider, Provider<FacebookApi> sessionProvider) {  
      return new SettingPresenterFactory(membersInjector, contextProvider, accountProvider, analyticsProvider, resourcesProvider, configProvider, sessionProvider);
  }
}
