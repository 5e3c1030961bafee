/*
 * Dagger factory that wraps FontModule. Each get call takes the context and resource provider from
 * their providers at that moment and asks the module for a TypefaceProvider, and a null result is
 * rejected.
 */
package nz.co.dradevex.sdk.framework.font.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import nz.co.dradevex.sdk.framework.font.api.TypefaceProvider;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

public final class ProvideTypefaceProviderFactory implements Factory<TypefaceProvider> {
  private final FontModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public ProvideTypefaceProviderFactory(
      FontModule module,
      Provider<Context> contextProvider,
      Provider<ResourceProvider> resourceProvider) {
    // These asserts run only when the JVM has assertions enabled; with them off, null arguments
    // are stored unchecked.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public TypefaceProvider get() {
    // Throws NullPointerException with this message if the module returns null. Because FontModule
    // returns a new TypefaceManager, each get loads the fonts again.
    return Preconditions.checkNotNull(
        module.provideTypefaceProvider(contextProvider.get(), resourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TypefaceProvider> create(
      FontModule module,
      Provider<Context> contextProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new ProvideTypefaceProviderFactory(module, contextProvider, resourceProvider);
  }
}
