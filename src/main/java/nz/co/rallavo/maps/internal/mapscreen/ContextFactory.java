/*
 * Exposes RallaVoModule's stored context to Dagger as a Factory; each get() reads
 * module.getContext() again and throws NullPointerException if the module was built with a null
 * context.
 */
package nz.co.rallavo.maps.internal.mapscreen;

import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory<Context> {

    private final RallaVoModule module;

    public ContextFactory(RallaVoModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext();
    }

    public Context provideContext() {
        Context provided = module.getContext();
        // Fails at injection time rather than letting a null context reach the objects that depend
        // on it.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static dagger.internal.Factory<Context> create(RallaVoModule module) {
        return new ContextFactory(module);
    }
}
