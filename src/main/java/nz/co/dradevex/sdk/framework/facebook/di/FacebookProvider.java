package nz.co.dradevex.sdk.framework.facebook.di;

import android.content.Context;

import b.a.d_2;

import nz.co.dradevex.sdk.framework.facebook.api.FacebookApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FacebookProvider implements b.a.a_2<FacebookApi> {
  private final FacebookModule module;

  private final d.a.a_2<Context> contextProvider;

  public FacebookProvider(FacebookModule module, d.a.a_2<Context> contextProvider) {
    // The asserts only run when assertions are enabled. Otherwise null is stored and fails later
    // in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FacebookApi get() {
    return d_2.a(
        module.provideFacebook(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<FacebookApi> create(FacebookModule module, d.a.a_2<Context> contextProvider) {
    return new FacebookProvider(module, contextProvider);
  }
}
