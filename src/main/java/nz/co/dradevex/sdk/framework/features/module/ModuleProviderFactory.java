/*
 * Dagger factory that gets the FeatureProvider from ModuleFactory.createProvider on every get. A
 * null result is rejected with a NullPointerException carrying the given message.
 */
package nz.co.dradevex.sdk.framework.features.module;

import dagger.internal.Preconditions;

import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;

public final class ModuleProviderFactory implements dagger.internal.Factory<FeatureProvider> {
  private final ModuleFactory module;

  public ModuleProviderFactory(ModuleFactory module) {
    // The assert runs only when assertions are enabled. Otherwise a null module fails later,
    // inside provide.
    assert module != null;
    this.module = module;
  }

  @Override public FeatureProvider get() {
    return provide();
  }

  public FeatureProvider provide() {
    return Preconditions.checkNotNull(
        module.createProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<FeatureProvider> create(ModuleFactory module) {
    return new ModuleProviderFactory(module);
  }
}
