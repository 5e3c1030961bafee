/*
 * Dagger factory around PresenterModule that reads five providers on each get call and passes
 * their values to providePresenter to build a Navigator. The static create method only wraps the
 * constructor. The null check in get turns a null module result into a NullPointerException.
 */
package nz.co.dradevex.sdk.framework.presenter.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import nz.co.dradevex.sdk.framework.customgroup.source.CustomGroupSource;
import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.navigation.impl.contract.Navigator;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

public final class ProvidePresenterFactory implements Factory<Navigator> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  /**
   * Feeds the EntityRequester parameter, named syncClient in the module.
   */
  private final Provider<EntityRequester> sourceProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Feeds the CustomGroupSource parameter; permissionsProvider below feeds the FeatureProvider.
   */
  private final Provider<CustomGroupSource> repositoryProvider;

  private final Provider<FeatureProvider> permissionsProvider;

  public ProvidePresenterFactory(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<EntityRequester> sourceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<CustomGroupSource> repositoryProvider,
      Provider<FeatureProvider> permissionsProvider) {
    // Each assert checks its argument only when assertions are enabled in the JVM; with them off,
    // a null provider fails later, inside get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert permissionsProvider != null;
    this.permissionsProvider = permissionsProvider;
  }

  @Override
  public Navigator get() {
    // Arguments go in the order of providePresenter's parameters, so any change to the fields or
    // the module must keep that order. Each provider is queried again on every get.
    return Preconditions.checkNotNull(
        module.providePresenter(
            contextProvider.get(),
            sourceProvider.get(),
            resourceProvider.get(),
            repositoryProvider.get(),
            permissionsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same arguments, in the same order, as the constructor.
   */
  public static Factory<Navigator> create(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<EntityRequester> sourceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<CustomGroupSource> repositoryProvider,
      Provider<FeatureProvider> permissionsProvider) {
    return new ProvidePresenterFactory(
        module,
        contextProvider,
        sourceProvider,
        resourceProvider,
        repositoryProvider,
        permissionsProvider);
  }
}
