/*
 * Dagger factory for PlaybackProgressTracker that keeps the three constructor providers and a
 * members injector. Each get() asks every provider once, constructs a new tracker and runs the
 * injector on it. Nothing is cached, so two get() calls give two trackers with separate progress
 * counts.
 */
package nz.co.dradevex.sdk.framework.audio;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

/**
 * Each get() builds a new tracker from its providers.
 */
public final class PlaybackProgressTrackerFactory implements Factory<PlaybackProgressTracker> {
    private final MembersInjector<PlaybackProgressTracker> membersInjector;
    private final Provider<ResourceProvider> resourcesProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<Logger> loggerProvider;

    public PlaybackProgressTrackerFactory(MembersInjector<PlaybackProgressTracker> membersInjector,
                                          Provider<ResourceProvider> resourcesProvider,
                                          Provider<Analytics> analyticsProvider,
                                          Provider<Logger> loggerProvider) {
        this.membersInjector = membersInjector;
        this.resourcesProvider = resourcesProvider;
        this.analyticsProvider = analyticsProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public PlaybackProgressTracker get() {
        // The constructor runs before member injection, so injected fields are not yet set while
        // the tracker's constructor runs. injectMembers hands back the same instance it was given.
        return MembersInjectors.injectMembers(membersInjector,
                new PlaybackProgressTracker(resourcesProvider.get(), analyticsProvider.get(), loggerProvider.get()));
    }

    /**
     * Static entry point with the same argument order as the constructor. It only wraps the
     * arguments, so no provider is called until get().
     */
    public static Factory<PlaybackProgressTracker> create(MembersInjector<PlaybackProgressTracker> membersInjector,
                                                          Provider<ResourceProvider> resourcesProvider,
                                                          Provider<Analytics> analyticsProvider,
                                                          Provider<Logger> loggerProvider) {
        return new PlaybackProgressTrackerFactory(membersInjector, resourcesProvider, analyticsProvider, loggerProvider);
    }
}
