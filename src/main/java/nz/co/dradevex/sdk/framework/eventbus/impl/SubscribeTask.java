/*
 * Runnable that registers one listener with the publisher's bus; greenrobot throws if it is
 * already registered or has no @Subscribe methods.
 */
package nz.co.dradevex.sdk.framework.eventbus.impl;

import nz.co.dradevex.sdk.framework.eventbus.api.EventListener;

class SubscribeTask implements Runnable {

    final EventPublisher publisher;
    final EventListener event;

    SubscribeTask(EventPublisher publisher, EventListener event) {
        this.publisher = publisher;
        this.event = event;
    }

    @Override
    public void run() {
        publisher.bus.register(event);
    }
}
