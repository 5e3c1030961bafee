/*
 * Exposes ApplicationModule.getContext, the application context stored when the module was built,
 * as a Dagger Factory. Each get call returns that same Context after a null check.
 */
package nz.co.dradevex.sdk.framework.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final ApplicationModule module;

    public ContextFactory(ApplicationModule module) {
        // As in ApplicationFactory, a null module gets through unless assertions are enabled.
        assert module != null;

        this.module = module;
    }

    public Context provideContext() {
        return Preconditions.checkNotNull(this.module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(ApplicationModule module) {
        return new ContextFactory(module);
    }

    @Override public Context get() {
        return provideContext();
    }
}
