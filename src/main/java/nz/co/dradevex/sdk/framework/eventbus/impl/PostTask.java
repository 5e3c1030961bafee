/*
 * Runnable that delivers one event on the publisher's bus to subscribers whose @Subscribe methods
 * accept its type.
 */
package nz.co.dradevex.sdk.framework.eventbus.impl;

import nz.co.dradevex.sdk.framework.eventbus.api.BaseEvent;

class PostTask implements Runnable {

    final EventPublisher publisher;
    final BaseEvent event;

    PostTask(EventPublisher publisher, BaseEvent event) {
        this.publisher = publisher;
        this.event = event;
    }

    @Override
    public void run() {
        publisher.bus.post(event);
    }
}
