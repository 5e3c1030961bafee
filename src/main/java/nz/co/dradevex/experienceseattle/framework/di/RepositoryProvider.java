/*
 * Serves DaggerAppComponent as the resource source for MenuConfigFactory. It keeps its own copy of
 * the builder's module and calls it again on every get(), so each MenuConfig gets whatever the SDK
 * component returns at that moment.
 */
package nz.co.dradevex.experienceseattle.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

/**
 * Supplies the ResourceProvider taken from the SDK component's getResourceProvider().
 */
class RepositoryProvider implements Factory<ResourceProvider> {
  final AppComponentBuilder builder;
  final DaggerAppComponent component;
  private final nz.co.dradevex.sdk.framework.component.AppComponent appModule;

  RepositoryProvider(final DaggerAppComponent component, final AppComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    this.appModule = builder.appModule;
  }

  @Override
  public ResourceProvider get() {
    return provideRepository();
  }

  public ResourceProvider provideRepository() {
    // A null from the SDK component is turned into a NullPointerException with this message
    // instead of reaching MenuConfig.
    return Preconditions.checkNotNull(appModule.getResourceProvider(), "Cannot return null from a non-@Nullable component method");
  }
}
