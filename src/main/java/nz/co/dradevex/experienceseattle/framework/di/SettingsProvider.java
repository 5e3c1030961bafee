/*
 * Feeds MenuConfigFactory the session from which MenuConfig reads its base URL; the module is
 * copied from the builder when this is built and queried afresh on each get().
 */
package nz.co.dradevex.experienceseattle.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nz.co.dradevex.sdk.framework.network.client.api.AuthSession;

/**
 * Supplies the AuthSession taken from the SDK component's getHttpClient().
 */
class SettingsProvider implements Factory<AuthSession> {
  final AppComponentBuilder builder;
  final DaggerAppComponent component;
  private final nz.co.dradevex.sdk.framework.component.AppComponent appModule;

  SettingsProvider(final DaggerAppComponent component, final AppComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    this.appModule = builder.appModule;
  }

  @Override
  public AuthSession get() {
    return provideSettings();
  }

  public AuthSession provideSettings() {
    // A null from getHttpClient() fails here with a NullPointerException, so MenuConfig's
    // constructor is never given a null session through this path.
    return Preconditions.checkNotNull(appModule.getHttpClient(), "Cannot return null from a non-@Nullable component method");
  }
}
