/*
 * Factory that supplies the module's application Context and turns a null Context into an
 * immediate NullPointerException.
 */
package nz.co.rallavo.zta.internal.support;

import android.content.Context;

public final class ApplicationContextFactory implements dagger.internal.Factory<Context> {
    private final RallaVoModule module;

    public ApplicationContextFactory(RallaVoModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext();
    }

    /**
     * Runs on every get(), but RallaVoComponentImpl wraps this factory in DoubleCheck, so the
     * module is asked for the Context only once per component.
     */
    public Context provideContext() {
        Context provided = module.getContext();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static dagger.internal.Factory<Context> create(RallaVoModule module) {
        return new ApplicationContextFactory(module);
    }
}
