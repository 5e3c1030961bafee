/*
 * Factory that builds the EventBusProvider from the module, passing it the ThreadUtilsProvider
 * resolved from the injected provider, and rejects a null result with NullPointerException.
 */
package nz.co.rallavo.zta.internal.support;

import nz.co.rallavo.shared.eventbus.providers.contracts.EventBusProvider;
import nz.co.rallavo.shared.threadutils.contracts.ThreadUtilsProvider;

public final class EventBusProviderFactory implements dagger.internal.Factory<EventBusProvider> {
    private final RallaVoModule module;
    /**
     * Resolved on each provideEventBusProvider call; in RallaVoComponentImpl it is
     * DoubleCheck-wrapped, so the shared ThreadUtilsProvider is reused rather than rebuilt.
     */
    private final javax.inject.Provider<ThreadUtilsProvider> threadUtilsProvider;

    public EventBusProviderFactory(RallaVoModule module,
                                   javax.inject.Provider<ThreadUtilsProvider> threadUtilsProvider) {
        // These asserts run only when assertions are enabled, so otherwise a null argument shows
        // up later, at get time.
        assert module != null;
        this.module = module;
        assert threadUtilsProvider != null;
        this.threadUtilsProvider = threadUtilsProvider;
    }

    @Override
    public EventBusProvider get() {
        return provideEventBusProvider();
    }

    public EventBusProvider provideEventBusProvider() {
        EventBusProvider provided = module.provideEventBusProvider(threadUtilsProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static dagger.internal.Factory<EventBusProvider> create(
            RallaVoModule module, javax.inject.Provider<ThreadUtilsProvider> threadUtilsProvider) {
        return new EventBusProviderFactory(module, threadUtilsProvider);
    }
}
