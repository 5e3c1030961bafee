/*
 * Factory that builds the ThreadUtilsProvider from the module, using the Context resolved through
 * the injected provider, and rejects a null result.
 */
package nz.co.rallavo.zta.internal.support;

import android.content.Context;

import nz.co.rallavo.shared.threadutils.contracts.ThreadUtilsProvider;

public final class ThreadUtilsProviderFactory implements dagger.internal.Factory<ThreadUtilsProvider> {
    private final RallaVoModule module;
    /**
     * In RallaVoComponentImpl this is the DoubleCheck-wrapped context provider, so the module's
     * Context is looked up only once.
     */
    private final javax.inject.Provider<Context> context;

    public ThreadUtilsProviderFactory(RallaVoModule module, javax.inject.Provider<Context> context) {
        assert module != null;
        this.module = module;
        assert context != null;
        this.context = context;
    }

    @Override
    public ThreadUtilsProvider get() {
        return provideThreadUtilsProvider();
    }

    /**
     * Depends only on the context provider, which is why RallaVoComponentImpl creates it right
     * after the context. A null result from the module throws NullPointerException.
     */
    public ThreadUtilsProvider provideThreadUtilsProvider() {
        ThreadUtilsProvider provided = module.provideThreadUtilsProvider(context.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * The module returns a new ThreadUtilsProvider on each get, so RallaVoComponentImpl wraps the
     * returned factory in DoubleCheck to share one instance.
     */
    public static dagger.internal.Factory<ThreadUtilsProvider> create(
            RallaVoModule module, javax.inject.Provider<Context> context) {
        return new ThreadUtilsProviderFactory(module, context);
    }
}
