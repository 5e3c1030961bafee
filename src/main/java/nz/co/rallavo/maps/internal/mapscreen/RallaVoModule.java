package nz.co.rallavo.maps.internal.mapscreen;

import android.content.Context;

import nz.co.rallavo.maps.building.RallaVoBuildingProvider;
import nz.co.rallavo.maps.internal.building.providers.NetworkBuildingProvider;
import nz.co.rallavo.shared.device.DefaultDeviceProvider;
import nz.co.rallavo.shared.device.contracts.DeviceProvider;
import nz.co.rallavo.shared.network.DefaultNetworkRequestProvider;
import nz.co.rallavo.shared.network.contracts.NetworkRequestProvider;
import nz.co.rallavo.shared.strings.DefaultStringsProvider;
import nz.co.rallavo.shared.strings.contracts.StringsProvider;
import nz.co.rallavo.shared.threadutils.DefaultThreadUtilsProvider;
import nz.co.rallavo.shared.threadutils.contracts.ThreadUtilsProvider;

/**
 * Module for RallaVo.
 */
public class RallaVoModule {

    /**
     * Stored as passed; null is not checked here, but ContextFactory throws when the context is
     * requested.
     */
    private final Context context;

    /**
     * Constructor.
     *
     * @param context - The application context.
     */
    public RallaVoModule(Context context) {
        this.context = context;
    }

    /**
     * Return the application's context.
     *
     * @return the application's context.
     */
    public Context getContext() {
        return this.context;
    }

    /**
     * Instantiate the application's {@link NetworkRequestProvider} instance.
     *
     * @return a NetworkRequestProvider.
     */
    public NetworkRequestProvider provideNetworkRequestProvider(Context context, ThreadUtilsProvider threadUtilsProvider) {
        // Each provide method builds a new instance on every call.
        return new DefaultNetworkRequestProvider(context, threadUtilsProvider);
    }

    /**
     * Instantiate the application's {@link ThreadUtilsProvider} instance.
     *
     * @return a ThreadUtilsProvider.
     */
    public ThreadUtilsProvider provideThreadUtilsProvider(Context context) {
        return new DefaultThreadUtilsProvider(context);
    }

    /**
     * Instantiate the building provider.
     *
     * @return a BuildingProvider.
     */
    public RallaVoBuildingProvider provideBuildingProvider(NetworkRequestProvider networkRequestProvider, ThreadUtilsProvider threadUtilsProvider) {
        // The building provider needs both the network and thread utility providers, so those must
        // be created first.
        return new NetworkBuildingProvider(networkRequestProvider, threadUtilsProvider);
    }

    /**
     * Instantiate the StringsProvider.
     *
     * @return a StringsProvider
     */
    public StringsProvider provideStringsProvider(Context context) {
        return new DefaultStringsProvider(context);
    }

    /**
     * Instantiate the TypefaceStore.
     *
     * @return the TypefaceStore
     */
    public TypefaceStore provideTypefaceStore() {
        // A fresh store starts with both typefaces null.
        return new DefaultTypefaceStore();
    }

    /**
     * Instantiate the DeviceProvider.
     *
     * @return the DeviceProvider
     */
    public DeviceProvider provideDeviceProvider() {
        return new DefaultDeviceProvider();
    }

}
