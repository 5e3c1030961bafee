/*
 * Dagger factory for `BootstrapLauncherPresenter`. It keeps a members injector plus providers for
 * the presenter's four constructor arguments. Each `get` pulls one value from every provider,
 * builds a new presenter, runs the members injector on it and returns that same instance. `create`
 * is a static shortcut for the constructor.
 */
package nz.co.dradevex.sdk.framework.bootstraplauncher.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.navigation.impl.contract.Navigator;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

public final class BootstrapLauncherPresenterFactory implements Factory<BootstrapLauncherPresenter> {
  private final MembersInjector<BootstrapLauncherPresenter> membersInjector;
  private final Provider<ResourceProvider> resourcesProvider;
  private final Provider<FeatureProvider> featuresProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Navigator> routerProvider;

  public BootstrapLauncherPresenterFactory(
      MembersInjector<BootstrapLauncherPresenter> membersInjector,
      Provider<ResourceProvider> resourcesProvider,
      Provider<FeatureProvider> featuresProvider,
      Provider<Context> contextProvider,
      Provider<Navigator> routerProvider) {  
    // These `assert` checks are enforced only when the JVM has assertions enabled; otherwise a
    // null argument shows up later, in `get`.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert featuresProvider != null;
    this.featuresProvider = featuresProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  @Override
  public BootstrapLauncherPresenter get() {  
    // Constructor injection comes first, then member injection on the finished object. Provider
    // order must match the constructor's parameter order.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BootstrapLauncherPresenter(
            resourcesProvider.get(),
            featuresProvider.get(),
            contextProvider.get(),
            routerProvider.get()));
  }

  public static Factory<BootstrapLauncherPresenter> create(
      MembersInjector<BootstrapLauncherPresenter> membersInjector,
      Provider<ResourceProvider> resourcesProvider,
      Provider<FeatureProvider> featuresProvider,
      Provider<Context> contextProvider,
      Provider<Navigator> routerProvider) {  
    return new BootstrapLauncherPresenterFactory(
        membersInjector, resourcesProvider, featuresProvider, contextProvider, routerProvider);
  }
}
