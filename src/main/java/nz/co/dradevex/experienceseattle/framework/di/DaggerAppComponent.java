/*
 * Wires the app's injection graph: three adapter providers read the session, the resource provider
 * and the context from the SDK component held by the builder, and MenuConfigFactory combines them.
 * Nothing is cached, so each getMenuConfig call builds a new MenuConfig and queries the SDK
 * component again. Instances come only from AppComponentBuilder.build, because the constructor is
 * package-private.
 */
package nz.co.dradevex.experienceseattle.framework.di;

import android.content.Context;

import javax.inject.Provider;

import nz.co.dradevex.experienceseattle.menu.MenuConfig;
import nz.co.dradevex.experienceseattle.menu.MenuConfigFactory;
import nz.co.dradevex.sdk.framework.network.client.api.AuthSession;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<AuthSession> settingsProvider;
  private Provider<ResourceProvider> repositoryProvider;
  private Provider<Context> contextProvider;
  private Provider<MenuConfig> menuConfigProvider;

  DaggerAppComponent(AppComponentBuilder builder) {
    // The assert runs only when assertions are enabled; build() always passes its own builder.
    assert builder != null;
    initialize(builder);
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Order matters: the three providers must be assigned before MenuConfigFactory.create receives
   * them, or the factory would hold null references.
   */
  private void initialize(final AppComponentBuilder builder) {
    this.settingsProvider = new SettingsProvider(this, builder);
    this.repositoryProvider = new RepositoryProvider(this, builder);
    this.contextProvider = new ContextProvider(this, builder);
    this.menuConfigProvider =
        MenuConfigFactory.create(settingsProvider, repositoryProvider, contextProvider);
  }

  @Override
  public MenuConfig getMenuConfig() {
    return menuConfigProvider.get();
  }
}
