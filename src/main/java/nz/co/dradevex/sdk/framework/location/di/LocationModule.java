/*
 * Binds LocationResolver for dependency injection by constructing a LocationService from the
 * context, event bus, building controller, feature flags and permission checks.
 */
package nz.co.dradevex.sdk.framework.location.di;

import android.content.Context;

import dagger.Module;
import dagger.Provides;
import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.location.service.LocationService;
import nz.co.dradevex.sdk.framework.location.resolution.LocationResolver;
import nz.co.dradevex.sdk.framework.map.building.MapBuildingController;
import nz.co.dradevex.sdk.framework.permission.gateway.PermissionGateway;

@Module
public class LocationModule {

    @Provides
    public LocationResolver newLocationService(
            Context context,
            EventBusApi eventBus,
            MapBuildingController buildingController,
            FeatureProvider features,
            PermissionGateway permissions) {
        // Callers see the concrete LocationService only through the LocationResolver interface;
        // each call yields a separate instance, although all instances share its static last-known
        // location.
        return new LocationService(context, eventBus, buildingController, features, permissions);
    }
}
