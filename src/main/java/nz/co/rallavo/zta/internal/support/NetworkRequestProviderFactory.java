/*
 * Factory that creates the NetworkRequestProvider by resolving the Context and the
 * ThreadUtilsProvider from their injected providers and handing both to the module. A null from
 * the module becomes a NullPointerException instead of reaching callers. RallaVoComponentImpl
 * obtains it through the static create method and wraps it in DoubleCheck, so one instance is
 * built per component.
 */
package nz.co.rallavo.zta.internal.support;

import android.content.Context;

import nz.co.rallavo.shared.network.contracts.NetworkRequestProvider;
import nz.co.rallavo.shared.threadutils.contracts.ThreadUtilsProvider;

public final class NetworkRequestProviderFactory implements dagger.internal.Factory<NetworkRequestProvider> {
    private final RallaVoModule module;
    private final javax.inject.Provider<Context> context;
    private final javax.inject.Provider<ThreadUtilsProvider> threadUtilsProvider;

    public NetworkRequestProviderFactory(
            RallaVoModule module,
            javax.inject.Provider<Context> context,
            javax.inject.Provider<ThreadUtilsProvider> threadUtilsProvider) {
        assert module != null;
        this.module = module;
        assert context != null;
        this.context = context;
        assert threadUtilsProvider != null;
        this.threadUtilsProvider = threadUtilsProvider;
    }

    @Override
    public NetworkRequestProvider get() {
        return provideNetworkRequestProvider();
    }

    public NetworkRequestProvider provideNetworkRequestProvider() {
        // Java evaluates arguments left to right, so context.get() runs before
        // threadUtilsProvider.get(); in the component both are cached providers.
        NetworkRequestProvider provided =
                module.provideNetworkRequestProvider(context.get(), threadUtilsProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static dagger.internal.Factory<NetworkRequestProvider> create(
            RallaVoModule module,
            javax.inject.Provider<Context> context,
            javax.inject.Provider<ThreadUtilsProvider> threadUtilsProvider) {
        return new NetworkRequestProviderFactory(module, context, threadUtilsProvider);
    }
}
