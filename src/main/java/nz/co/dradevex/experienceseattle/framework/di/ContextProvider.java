/*
 * Adapts the SDK component's getContext() into a Factory<Context> for the menu graph. Each get()
 * calls through again with no caching, and a null result becomes a NullPointerException carrying
 * the message below.
 */
package nz.co.dradevex.experienceseattle.framework.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ContextProvider implements Factory<Context> {
  final AppComponentBuilder builder;
  final DaggerAppComponent component;
  private final nz.co.dradevex.sdk.framework.component.AppComponent appModule;

  ContextProvider(final DaggerAppComponent component, final AppComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    // The module is copied once here, so the builder must already hold it; DaggerAppComponent only
    // builds its providers after build() has checked that.
    this.appModule = builder.appModule;
  }

  @Override
  public Context get() {
    return provideContext();
  }

  public Context provideContext() {
    return Preconditions.checkNotNull(appModule.getContext(), "Cannot return null from a non-@Nullable component method");
  }
}
