package nz.co.dradevex.sdk.framework.rallavo.di;

import android.app.Application;

import b.a.d_2;

import nz.co.dradevex.sdk.framework.font.api.TypefaceProvider;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.map.building.MapBuildingController;

/**
 * Every get() call builds a new RallaVoManager2.
 */
public final class RallaVoManagerFactory implements b.a.a_2<MapBuildingController> {
  private final RallaVoModule module;
  private final d.a.a_2<Application> applicationProvider;
  private final d.a.a_2<TypefaceProvider> fontProvider;
  private final d.a.a_2<Logger> configProvider;

  public RallaVoManagerFactory(
      RallaVoModule module,
      d.a.a_2<Application> applicationProvider,
      d.a.a_2<TypefaceProvider> fontProvider,
      d.a.a_2<Logger> configProvider) {
    // These asserts only run when assertions are enabled.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert fontProvider != null;
    this.fontProvider = fontProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public MapBuildingController get() {
    // All three providers are queried on every get().
    return d_2.a(
        module.provideRallaVoManager(
            applicationProvider.get(), fontProvider.get(), configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<MapBuildingController> create(
      RallaVoModule module,
      d.a.a_2<Application> applicationProvider,
      d.a.a_2<TypefaceProvider> fontProvider,
      d.a.a_2<Logger> configProvider) {
    return new RallaVoManagerFactory(
        module, applicationProvider, fontProvider, configProvider);
  }
}
