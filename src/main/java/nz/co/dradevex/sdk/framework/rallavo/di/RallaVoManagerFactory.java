/*
 * Produces a MapBuildingController by taking an Application, TypefaceProvider and Logger from
 * their providers at each get() and passing them to RallaVoModule.provideRallaVoManager. A null
 * from the module is rejected by Preconditions.checkNotNull with the message shown, so get() never
 * hands back null. Instances come from the constructor or from the static create() shortcut, which
 * takes the same four arguments.
 */
package nz.co.dradevex.sdk.framework.rallavo.di;

import android.app.Application;

import dagger.internal.Preconditions;

import nz.co.dradevex.sdk.framework.font.api.TypefaceProvider;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.map.building.MapBuildingController;

/**
 * Every get() call builds a new RallaVoManager2.
 */
public final class RallaVoManagerFactory implements dagger.internal.Factory<MapBuildingController> {
  private final RallaVoModule module;
  private final javax.inject.Provider<Application> applicationProvider;
  private final javax.inject.Provider<TypefaceProvider> fontProvider;
  private final javax.inject.Provider<Logger> loggerProvider;

  public RallaVoManagerFactory(
      RallaVoModule module,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<TypefaceProvider> fontProvider,
      javax.inject.Provider<Logger> loggerProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider is stored
    // and fails when get() calls it.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert fontProvider != null;
    this.fontProvider = fontProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MapBuildingController get() {
    return Preconditions.checkNotNull(
        module.provideRallaVoManager(
            applicationProvider.get(), fontProvider.get(), loggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<MapBuildingController> create(
      RallaVoModule module,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<TypefaceProvider> fontProvider,
      javax.inject.Provider<Logger> loggerProvider) {
    return new RallaVoManagerFactory(
        module, applicationProvider, fontProvider, loggerProvider);
  }
}
