/*
 * Dagger factory that yields a FacebookApi from the module, passing in the Context its provider
 * currently supplies.
 */
package nz.co.dradevex.sdk.framework.facebook.di;

import android.content.Context;

import dagger.internal.Preconditions;

import nz.co.dradevex.sdk.framework.facebook.api.FacebookApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FacebookProvider implements dagger.internal.Factory<FacebookApi> {
  private final FacebookModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public FacebookProvider(FacebookModule module, javax.inject.Provider<Context> contextProvider) {
    // Asserts check only when assertions are enabled, so a null argument may be kept and fail
    // later in get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FacebookApi get() {
    // Each call returns a new FacebookManager; a null from the module throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideFacebook(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<FacebookApi> create(FacebookModule module, javax.inject.Provider<Context> contextProvider) {
    return new FacebookProvider(module, contextProvider);
  }
}
