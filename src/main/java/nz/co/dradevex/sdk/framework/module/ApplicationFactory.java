/*
 * Exposes the ApplicationModule's Application as a Dagger Factory. get delegates to
 * provideApplication, which returns module.getApplication() after a null check.
 */
package nz.co.dradevex.sdk.framework.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
    private final ApplicationModule module;

    public ApplicationFactory(ApplicationModule module) {
        // Assertions run only when they are enabled, so otherwise a null module is accepted and
        // fails later, in get.
        assert module != null;

        this.module = module;
    }

    public Application provideApplication() {
        return Preconditions.checkNotNull(this.module.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Application> create(ApplicationModule module) {
        return new ApplicationFactory(module);
    }

    @Override public Application get() {
        return provideApplication();
    }
}
