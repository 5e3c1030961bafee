/*
 * Runnable that removes one listener from the publisher's bus; greenrobot only logs, rather than
 * throws, if it was never registered.
 */
package nz.co.dradevex.sdk.framework.eventbus.impl;

import nz.co.dradevex.sdk.framework.eventbus.api.EventListener;

class UnsubscribeTask implements Runnable {

    final EventPublisher publisher;
    final EventListener event;

    UnsubscribeTask(EventPublisher publisher, EventListener event) {
        this.publisher = publisher;
        this.event = event;
    }

    @Override
    public void run() {
        publisher.bus.unregister(event);
    }
}
