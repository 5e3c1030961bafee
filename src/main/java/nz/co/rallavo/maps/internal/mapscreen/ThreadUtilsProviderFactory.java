/*
 * Creates a ThreadUtilsProvider for injection from RallaVoModule and the injected context, calling
 * the module again on each get(). RallaVoComponent feeds its DoubleCheck-wrapped result into the
 * network request and building factories, so those dependants receive the same instance.
 */
package nz.co.rallavo.maps.internal.mapscreen;

import android.content.Context;

import nz.co.rallavo.shared.threadutils.contracts.ThreadUtilsProvider;

public final class ThreadUtilsProviderFactory implements dagger.internal.Factory<ThreadUtilsProvider> {
    private final RallaVoModule module;
    private final javax.inject.Provider<Context> contextProvider;

    public ThreadUtilsProviderFactory(
            RallaVoModule module,
            javax.inject.Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public ThreadUtilsProvider get() {
        return provideThreadUtilsProvider();
    }

    public ThreadUtilsProvider provideThreadUtilsProvider() {
        // A null from the module is reported here as a NullPointerException, before it can be
        // passed on to the network or building providers.
        ThreadUtilsProvider provided = module.provideThreadUtilsProvider(contextProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static dagger.internal.Factory<ThreadUtilsProvider> create(RallaVoModule module, javax.inject.Provider<Context> contextProvider) {
        return new ThreadUtilsProviderFactory(module, contextProvider);
    }
}
