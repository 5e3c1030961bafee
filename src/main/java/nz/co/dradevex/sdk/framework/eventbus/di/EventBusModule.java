/*
 * Builds the EventBusApi as an EventPublisher that runs all its bus work on the given executor.
 */
package nz.co.dradevex.sdk.framework.eventbus.di;

import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.eventbus.impl.EventPublisher;
import nz.co.dradevex.sdk.framework.threading.api.Executor;

public class EventBusModule {
    public EventBusApi provideBus(Executor executor) {
        return new EventPublisher(executor);
    }
}
