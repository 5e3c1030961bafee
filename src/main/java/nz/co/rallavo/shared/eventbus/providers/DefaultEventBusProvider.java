/*
 * Wraps a private greenrobot EventBus so that registering, unregistering and posting are all
 * passed to the ThreadUtilsProvider's runOnMainThread instead of running on the caller's thread.
 * The bus is built with no-subscriber logging and NoSubscriberEvent posting turned off, so posting
 * an event that nobody listens for makes no log entry and sends no follow-up event.
 */
package nz.co.rallavo.shared.eventbus.providers;

import org.greenrobot.eventbus.EventBus;

import nz.co.rallavo.shared.eventbus.providers.contracts.EventBusEvent;
import nz.co.rallavo.shared.eventbus.providers.contracts.EventBusProvider;
import nz.co.rallavo.shared.eventbus.providers.contracts.EventBusSubscriber;
import nz.co.rallavo.shared.threadutils.contracts.ThreadUtilsProvider;

/// A provider for posting and handling EventBus events on the mainthread.
public final class DefaultEventBusProvider implements EventBusProvider {
    private final ThreadUtilsProvider threadUtils;

    final EventBus eventBus;

    public DefaultEventBusProvider(final ThreadUtilsProvider threadUtils) {
        this.threadUtils = threadUtils;
        // This is a separate instance, not EventBus.getDefault(), so only subscribers registered
        // through this provider get its events.
        this.eventBus = EventBus.builder().logNoSubscriberMessages(false).sendNoSubscriberEvent(false).build();
    }

    @Override
    public void subscribe(final EventBusSubscriber subscriber) {
        threadUtils.runOnMainThread(new Runnable() {
            @Override public void run() {
                eventBus.register(subscriber);
            }
        });
    }

    @Override
    public void unsubscribe(final EventBusSubscriber subscriber) {
        threadUtils.runOnMainThread(new Runnable() {
            @Override public void run() {
                eventBus.unregister(subscriber);
            }
        });
    }

    @Override
    public void postEvent(final EventBusEvent event) {
        threadUtils.runOnMainThread(new Runnable() {
            @Override public void run() {
                eventBus.post(event);
            }
        });
    }
}
