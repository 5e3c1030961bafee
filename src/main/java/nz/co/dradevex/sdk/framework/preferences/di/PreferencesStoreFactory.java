/*
 * Dagger factory that builds the PreferencesStore by asking PreferencesStoreModule for it, passing
 * the Context taken from its provider.
 */
package nz.co.dradevex.sdk.framework.preferences.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import nz.co.dradevex.sdk.framework.preferences.api.PreferencesStore;

/**
 * Supplies the PreferencesStore from PreferencesStoreModule.
 */
public final class PreferencesStoreFactory implements Factory<PreferencesStore> {
  private final PreferencesStoreModule module;
  private final Provider<Context> contextProvider;

  public PreferencesStoreFactory(PreferencesStoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesStore get() {
    // Each call fetches the Context again and asks the module again, so this factory caches
    // nothing itself. If the module returns null, this throws NullPointerException with the
    // message below instead of passing the null on.
    return Preconditions.checkNotNull(
        module.providePreferencesStore(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferencesStore> create(PreferencesStoreModule module, Provider<Context> contextProvider) {
    return new PreferencesStoreFactory(module, contextProvider);
  }
}
