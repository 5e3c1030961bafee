/*
 * Sets a PanoramaFragment's presenter and logger from two providers, asking each provider for a
 * value on every injection.
 */
package nz.co.dradevex.sdk.features.panorama.ui;

import nz.co.dradevex.sdk.features.panorama.presenter.PanoramaPresenter;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;

/**
 * Fills the fragment's presenter and logger fields, which is why they are package-private rather
 * than private.
 */
public final class PanoramaFragment_MembersInjector implements dagger.MembersInjector {
    private final javax.inject.Provider<PanoramaPresenter> presenterProvider;
    private final javax.inject.Provider<Logger> loggerProvider;

    @Override
    public void injectMembers(Object o) {
        injectFragment((PanoramaFragment) o);
    }

    public PanoramaFragment_MembersInjector(javax.inject.Provider<PanoramaPresenter> presenterProvider,
                                            javax.inject.Provider<Logger> loggerProvider) {
        // These checks only apply when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert loggerProvider != null;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Returns the injector typed as MembersInjector<PanoramaFragment>, while the class implements
     * the raw type.
     */
    public static dagger.MembersInjector<PanoramaFragment> create(javax.inject.Provider<PanoramaPresenter> presenterProvider,
                                                 javax.inject.Provider<Logger> loggerProvider) {
        return new PanoramaFragment_MembersInjector(presenterProvider, loggerProvider);
    }

    public void injectFragment(PanoramaFragment instance) {
        // Fails with a descriptive NullPointerException before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.logger = loggerProvider.get();
    }
}
