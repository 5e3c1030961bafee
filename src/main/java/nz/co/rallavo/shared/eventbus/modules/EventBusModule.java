/*
 * Builds a new DefaultEventBusProvider around the given ThreadUtilsProvider on each call.
 * EventBusProviderFactory is the caller, and it supplies the ThreadUtilsProvider.
 */
package nz.co.rallavo.shared.eventbus.modules;

import nz.co.rallavo.shared.eventbus.providers.DefaultEventBusProvider;
import nz.co.rallavo.shared.eventbus.providers.contracts.EventBusProvider;
import nz.co.rallavo.shared.threadutils.contracts.ThreadUtilsProvider;

public class EventBusModule {

    public EventBusProvider provideEventBusProvider(final ThreadUtilsProvider threadUtilsProvider) {
        return new DefaultEventBusProvider(threadUtilsProvider);
    }
}
