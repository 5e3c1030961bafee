/*
 * Supplies a DeviceProvider by calling RallaVoModule.provideDeviceProvider on every get(), without
 * caching; RallaVoComponent wraps it in DoubleCheck so one instance is shared.
 */
package nz.co.rallavo.maps.internal.mapscreen;

import nz.co.rallavo.shared.device.contracts.DeviceProvider;

public final class DeviceProviderFactory implements dagger.internal.Factory<DeviceProvider> {
    private final RallaVoModule module;

    public DeviceProviderFactory(RallaVoModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public DeviceProvider get() {
        return provideDeviceProvider();
    }

    public DeviceProvider provideDeviceProvider() {
        DeviceProvider provided = module.provideDeviceProvider();
        // A null from the module becomes a NullPointerException here instead of reaching the code
        // that asked for the DeviceProvider.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static dagger.internal.Factory<DeviceProvider> create(RallaVoModule module) {
        return new DeviceProviderFactory(module);
    }
}
