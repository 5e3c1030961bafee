/*
 * Builds MapPresenter instances for Dagger, taking each of the six constructor dependencies from
 * its own Provider on every build. After construction the members injector fills the presenter's
 * injectable members. The static create is a shortcut to the constructor, and get delegates to
 * createPresenter, so every call yields a new presenter.
 */
package nz.co.dradevex.sdk.features.map.screen;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

public final class MapPresenterFactory implements Factory<MapPresenter> {
    /**
     * Runs after the constructor on the fully built presenter, filling whatever injectable members
     * MapPresenter declares.
     */
    private final MembersInjector<MapPresenter> membersInjector;

    private final Provider<Context> contextProvider;
    private final Provider<EventBusApi> eventBusProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<ResourceProvider> stringsProvider;
    private final Provider<EntityRequester> entityLoaderProvider;
    private final Provider<FeatureProvider> featureFlagsProvider;

    public MapPresenterFactory(MembersInjector<MapPresenter> membersInjector,
                               Provider<Context> contextProvider,
                               Provider<EventBusApi> eventBusProvider,
                               Provider<Analytics> analyticsProvider,
                               Provider<ResourceProvider> stringsProvider,
                               Provider<EntityRequester> entityLoaderProvider,
                               Provider<FeatureProvider> featureFlagsProvider) {

        // These checks are plain Java asserts and run only when assertions are enabled; otherwise
        // a null provider is stored and fails at its first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert stringsProvider != null;
        this.stringsProvider = stringsProvider;
        assert entityLoaderProvider != null;
        this.entityLoaderProvider = entityLoaderProvider;
        assert featureFlagsProvider != null;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    /**
     * Nothing is cached: each call builds a separate presenter with whatever the providers return
     * at that moment.
     */
    @Override
    public MapPresenter get() {
        return createPresenter();
    }

    /**
     * The providers are called in constructor order (context, event bus, analytics, strings,
     * entity loader, feature flags); MembersInjectors.injectMembers then runs the members injector
     * on the new presenter and returns it.
     */
    public MapPresenter createPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new MapPresenter(
                        contextProvider.get(),
                        eventBusProvider.get(),
                        analyticsProvider.get(),
                        stringsProvider.get(),
                        entityLoaderProvider.get(),
                        featureFlagsProvider.get()));
    }

    /**
     * Takes the same arguments as the constructor, in the same order, and returns the factory
     * typed as Factory.
     */
    public static Factory<MapPresenter> create(MembersInjector<MapPresenter> membersInjector,
                                             Provider<Context> contextProvider,
                                             Provider<EventBusApi> eventBusProvider,
                                             Provider<Analytics> analyticsProvider,
                                             Provider<ResourceProvider> stringsProvider,
                                             Provider<EntityRequester> entityLoaderProvider,
                                             Provider<FeatureProvider> featureFlagsProvider) {
        return new MapPresenterFactory(
                membersInjector,
                contextProvider,
                eventBusProvider,
                analyticsProvider,
                stringsProvider,
                entityLoaderProvider,
                featureFlagsProvider);
    }
}
