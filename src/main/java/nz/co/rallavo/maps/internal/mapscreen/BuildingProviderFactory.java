/*
 * Supplies the building provider for dependency injection. On every get() it passes the current
 * values of the network-request and thread-utility providers to
 * RallaVoModule.provideBuildingProvider. The factory keeps no instance itself; a single shared
 * object comes from the DoubleCheck wrapper that RallaVoComponent puts around it. A null from the
 * module is turned into a NullPointerException instead of being returned.
 */
package nz.co.rallavo.maps.internal.mapscreen;

import nz.co.rallavo.maps.building.RallaVoBuildingProvider;
import nz.co.rallavo.shared.network.contracts.NetworkRequestProvider;
import nz.co.rallavo.shared.threadutils.contracts.ThreadUtilsProvider;

public final class BuildingProviderFactory implements dagger.internal.Factory<RallaVoBuildingProvider> {
    private final RallaVoModule module;
    private final javax.inject.Provider<NetworkRequestProvider> networkRequestProvider;
    private final javax.inject.Provider<ThreadUtilsProvider> threadUtilsProvider;

    public BuildingProviderFactory(
            RallaVoModule module,
            javax.inject.Provider<NetworkRequestProvider> networkRequestProvider,
            javax.inject.Provider<ThreadUtilsProvider> threadUtilsProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null argument
        // surfaces later as a NullPointerException on first use.
        assert module != null;
        this.module = module;
        assert networkRequestProvider != null;
        this.networkRequestProvider = networkRequestProvider;
        assert threadUtilsProvider != null;
        this.threadUtilsProvider = threadUtilsProvider;
    }

    @Override
    public RallaVoBuildingProvider get() {
        return provideBuildingProvider();
    }

    public RallaVoBuildingProvider provideBuildingProvider() {
        // Both dependency providers are resolved here at call time, not in the constructor.
        RallaVoBuildingProvider provided = module.provideBuildingProvider(networkRequestProvider.get(), threadUtilsProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static dagger.internal.Factory<RallaVoBuildingProvider> create(
            RallaVoModule module,
            javax.inject.Provider<NetworkRequestProvider> networkRequestProvider,
            javax.inject.Provider<ThreadUtilsProvider> threadUtilsProvider) {
        return new BuildingProviderFactory(module, networkRequestProvider, threadUtilsProvider);
    }
}
