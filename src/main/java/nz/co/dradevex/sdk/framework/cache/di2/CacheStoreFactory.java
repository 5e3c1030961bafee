/*
 * Dagger factory that exposes CacheStoreModule.provideResourceProvider as a Provider, reading a
 * Context from its provider on each get().
 */
package nz.co.dradevex.sdk.framework.cache.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

/**
 * Supplies the ResourceProvider from CacheStoreModule.
 */
public final class CacheStoreFactory implements Factory<ResourceProvider> {
  private final CacheStoreModule module;
  private final Provider<Context> contextProvider;

  public CacheStoreFactory(CacheStoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceProvider get() {
    // The module method is non-@Nullable, so a null result fails here with a NullPointerException
    // carrying this message instead of reaching an injection site.
    return Preconditions.checkNotNull(
        module.provideResourceProvider(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResourceProvider> create(CacheStoreModule module, Provider<Context> contextProvider) {
    return new CacheStoreFactory(module, contextProvider);
  }
}
