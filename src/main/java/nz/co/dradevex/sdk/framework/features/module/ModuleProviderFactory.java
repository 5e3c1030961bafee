package nz.co.dradevex.sdk.framework.features.module;

import b.a.d_2;

import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;

/**
 * Each get() delegates to provide(), which asks the module for a provider. The assert runs only
 * when assertions are enabled.
 */
public final class ModuleProviderFactory implements b.a.a_2<FeatureProvider> {
  private final ModuleFactory module;

  public ModuleProviderFactory(ModuleFactory module) {
    assert module != null;
    this.module = module;
  }

  @Override public FeatureProvider get() {
    return provide();
  }

  public FeatureProvider provide() {
    return d_2.a(
        module.createProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<FeatureProvider> create(ModuleFactory module) {
    return new ModuleProviderFactory(module);
  }
}
