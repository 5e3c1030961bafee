/*
 * Wraps a private greenrobot EventBus so every subscribe, unsubscribe and post becomes a Runnable
 * run by the injected executor. That executor's threading and ordering decide when listeners are
 * registered and when events arrive, because each call returns once its task is handed over.
 */
package nz.co.dradevex.sdk.framework.eventbus.impl;

import org.greenrobot.eventbus.EventBus;

import nz.co.dradevex.sdk.framework.eventbus.api.BaseEvent;
import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.eventbus.api.EventListener;
import nz.co.dradevex.sdk.framework.threading.api.Executor;

/**
 * Runs subscription, unsubscription and posting on the injected executor.
 */
public final class EventPublisher implements EventBusApi {

    /**
     * Package-private so the task classes can reach it.
     */
    final EventBus bus;
    private final Executor executor;

    public EventPublisher(Executor executor) {
        this.executor = executor;
        // Posts with no matching subscriber are dropped silently, with no log line and no
        // NoSubscriberEvent.
        bus = EventBus.builder().logNoSubscriberMessages(false).sendNoSubscriberEvent(false).build();
    }

    @Override
    public void subscribe(EventListener listener) {
        executor.execute(new SubscribeTask(this, listener));
    }

    @Override
    public void unsubscribe(EventListener listener) {
        executor.execute(new UnsubscribeTask(this, listener));
    }

    @Override
    public void post(BaseEvent event) {
        executor.execute(new PostTask(this, event));
    }
}
