/*
 * Builds a NetworkRequestProvider for injection by passing the current context and thread-utility
 * provider values to RallaVoModule.provideNetworkRequestProvider. Each get() calls the module
 * again, and RallaVoModule returns a new DefaultNetworkRequestProvider each time, so sharing one
 * instance depends on the DoubleCheck wrapper that RallaVoComponent applies.
 */
package nz.co.rallavo.maps.internal.mapscreen;

import android.content.Context;

import nz.co.rallavo.shared.network.contracts.NetworkRequestProvider;
import nz.co.rallavo.shared.threadutils.contracts.ThreadUtilsProvider;

public final class NetworkRequestProviderFactory implements dagger.internal.Factory<NetworkRequestProvider> {
    private final RallaVoModule module;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<ThreadUtilsProvider> threadUtilsProvider;

    public NetworkRequestProviderFactory(
            RallaVoModule module,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<ThreadUtilsProvider> threadUtilsProvider) {
        // Assertions are skipped unless enabled at runtime, so a null provider would otherwise
        // fail only when get() dereferences it.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert threadUtilsProvider != null;
        this.threadUtilsProvider = threadUtilsProvider;
    }

    @Override
    public NetworkRequestProvider get() {
        return provideNetworkRequestProvider();
    }

    public NetworkRequestProvider provideNetworkRequestProvider() {
        // The context and thread-utility providers are asked for values on each call, so their own
        // caching decides whether dependants share instances.
        NetworkRequestProvider provided = module.provideNetworkRequestProvider(contextProvider.get(), threadUtilsProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static dagger.internal.Factory<NetworkRequestProvider> create(
            RallaVoModule module,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<ThreadUtilsProvider> threadUtilsProvider) {
        return new NetworkRequestProviderFactory(module, contextProvider, threadUtilsProvider);
    }
}
