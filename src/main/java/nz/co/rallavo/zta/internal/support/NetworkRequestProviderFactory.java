package nz.co.rallavo.zta.internal.support;

import android.content.Context;

import nz.co.rallavo.shared.network.contracts.NetworkRequestProvider;
import nz.co.rallavo.shared.threadutils.contracts.ThreadUtilsProvider;

public final class NetworkRequestProviderFactory implements b.a.a_2<NetworkRequestProvider> {
    private final RallaVoModule module;
    private final d.a.a_2<Context> context;
    private final d.a.a_2<ThreadUtilsProvider> threadUtilsProvider;

    public NetworkRequestProviderFactory(
            RallaVoModule module,
            d.a.a_2<Context> context,
            d.a.a_2<ThreadUtilsProvider> threadUtilsProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider fails only
        // when get dereferences it.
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

    /**
     * Resolves the context first, then thread utils, on every call, and any exception from either
     * one propagates. A null result from the module is rejected with NullPointerException.
     */
    public NetworkRequestProvider provideNetworkRequestProvider() {
        NetworkRequestProvider provided =
                module.provideNetworkRequestProvider(context.get(), threadUtilsProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static b.a.a_2<NetworkRequestProvider> create(
            RallaVoModule module,
            d.a.a_2<Context> context,
            d.a.a_2<ThreadUtilsProvider> threadUtilsProvider) {
        return new NetworkRequestProviderFactory(module, context, threadUtilsProvider);
    }
}
