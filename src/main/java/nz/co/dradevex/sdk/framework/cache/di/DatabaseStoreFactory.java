/*
 * Dagger factory that builds CacheStore by passing a Context from its provider to
 * DatabaseModule.provideStore; each get() call builds a new DatabaseHelper.
 */
package nz.co.dradevex.sdk.framework.cache.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nz.co.dradevex.sdk.framework.cache.db.api.CacheStore;

public final class DatabaseStoreFactory implements Factory<CacheStore> {
  private final DatabaseModule module;
  private final Provider<Context> contextProvider;

  public DatabaseStoreFactory(DatabaseModule module, Provider<Context> contextProvider) {  
    // These asserts run only with assertions enabled; otherwise a null argument surfaces as an
    // exception in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheStore get() {  
    // A null store becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideStore(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheStore> create(DatabaseModule module, Provider<Context> contextProvider) {  
    return new DatabaseStoreFactory(module, contextProvider);
  }
}
