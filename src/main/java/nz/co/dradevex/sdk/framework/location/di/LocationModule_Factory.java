/*
 * Adapts LocationModule to a Factory of LocationResolver. The constructor, reached directly or
 * through create, keeps the module and five dependency providers. get() then takes one value from
 * each provider, in the order context, event bus, building controller, features and permissions,
 * and passes them to the module's provider method.
 */
package nz.co.dradevex.sdk.framework.location.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.location.resolution.LocationResolver;
import nz.co.dradevex.sdk.framework.map.building.MapBuildingController;
import nz.co.dradevex.sdk.framework.permission.gateway.PermissionGateway;

public final class LocationModule_Factory implements Factory<LocationResolver> {
  private final LocationModule module;
  private final Provider<Context> contextProvider;
  private final Provider<EventBusApi> eventBusProvider;
  private final Provider<MapBuildingController> buildingControllerProvider;
  private final Provider<FeatureProvider> featuresProvider;
  private final Provider<PermissionGateway> permissionsProvider;

  public LocationModule_Factory(
      LocationModule module,
      Provider<Context> contextProvider,
      Provider<EventBusApi> eventBusProvider,
      Provider<MapBuildingController> buildingControllerProvider,
      Provider<FeatureProvider> featuresProvider,
      Provider<PermissionGateway> permissionsProvider) {
    // These checks use assert, so they take effect only when JVM assertions are enabled; without
    // them a null provider is stored and the failure appears later in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert buildingControllerProvider != null;
    this.buildingControllerProvider = buildingControllerProvider;
    assert featuresProvider != null;
    this.featuresProvider = featuresProvider;
    assert permissionsProvider != null;
    this.permissionsProvider = permissionsProvider;
  }

  @Override
  public LocationResolver get() {  
    // Nothing is cached here: each call resolves all five providers again and creates another
    // LocationService, and a null from the module method becomes a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.newLocationService(
            contextProvider.get(),
            eventBusProvider.get(),
            buildingControllerProvider.get(),
            featuresProvider.get(),
            permissionsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationResolver> create(
      LocationModule module,
      Provider<Context> contextProvider,
      Provider<EventBusApi> eventBusProvider,
      Provider<MapBuildingController> buildingControllerProvider,
      Provider<FeatureProvider> featuresProvider,
      Provider<PermissionGateway> permissionsProvider) {  
    // Does the same as the public constructor and returns the result as the Factory interface.
    return new LocationModule_Factory(
        module, contextProvider, eventBusProvider, buildingControllerProvider, featuresProvider, permissionsProvider);
  }
}
