package nz.co.dradevex.sdk.features.panorama.ui;

import nz.co.dradevex.sdk.features.panorama.presenter.PanoramaPresenter;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;

/**
 * Fills the fragment's presenter and tracker fields, which is why they are package-private rather
 * than private.
 */
public final class PanoramaFragment_MembersInjector implements b.a_2 {
    private final d.a.a_2<PanoramaPresenter> presenterProvider;
    private final d.a.a_2<Logger> trackerProvider;

    @Override
    public void injectMembers(Object o) {
        // Any object that isn't a PanoramaFragment throws ClassCastException here.
        injectFragment((PanoramaFragment) o);
    }

    public PanoramaFragment_MembersInjector(d.a.a_2<PanoramaPresenter> presenterProvider,
                                            d.a.a_2<Logger> trackerProvider) {
        // These asserts run only when assertions are enabled, so a null provider otherwise
        // surfaces in injectFragment.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
    }

    public static b.a_2<PanoramaFragment> create(d.a.a_2<PanoramaPresenter> presenterProvider,
                                                 d.a.a_2<Logger> trackerProvider) {
        return new PanoramaFragment_MembersInjector(presenterProvider, trackerProvider);
    }

    /**
     * Each call reads both providers again. The null check runs whether or not assertions are
     * enabled.
     */
    public void injectFragment(PanoramaFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.tracker = trackerProvider.get();
    }
}
