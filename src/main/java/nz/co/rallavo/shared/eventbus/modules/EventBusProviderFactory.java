/*
 * Supplies EventBusProvider instances through the dagger Factory contract. On every get it takes a
 * ThreadUtilsProvider from the injected provider, hands it to EventBusModule and rejects a null
 * result with a NullPointerException. Nothing is cached, so each get yields a separately built
 * provider.
 */
package nz.co.rallavo.shared.eventbus.modules;

import nz.co.rallavo.shared.eventbus.providers.contracts.EventBusProvider;
import nz.co.rallavo.shared.threadutils.contracts.ThreadUtilsProvider;

public final class EventBusProviderFactory implements dagger.internal.Factory<EventBusProvider>
{
    private final EventBusModule module;
    private final javax.inject.Provider<ThreadUtilsProvider> threadUtilsProvider;

    public EventBusProviderFactory(final EventBusModule module, final javax.inject.Provider<ThreadUtilsProvider> threadUtilsProvider)
    {
        // These null checks run only when assertions are enabled; otherwise a null argument is
        // stored and fails later in getEventBusProvider.
        assert module != null;
        this.module = module;
        assert threadUtilsProvider != null;
        this.threadUtilsProvider = threadUtilsProvider;
    }

    @Override public EventBusProvider get()
    {
        return getEventBusProvider();
    }

    public EventBusProvider getEventBusProvider()
    {
        // Fetches a ThreadUtilsProvider on every call, and the module wraps it in a newly built
        // DefaultEventBusProvider, so two calls never share an instance.
        final EventBusProvider eventBusProvider = module.provideEventBusProvider(this.threadUtilsProvider.get());
        if (eventBusProvider == null)
        {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return eventBusProvider;
    }

    /**
     * Static shortcut for the constructor that returns the instance typed as the Factory
     * interface.
     */
    public static dagger.internal.Factory<EventBusProvider> create(final EventBusModule module, final javax.inject.Provider<ThreadUtilsProvider> threadUtilsProvider)
    {
        return new EventBusProviderFactory(module, threadUtilsProvider);
    }
}
