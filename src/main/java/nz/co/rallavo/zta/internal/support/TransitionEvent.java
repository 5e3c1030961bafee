/*
 * Event-bus event carrying an integer transition code under an id; the code is stored as given and
 * is not interpreted here.
 */
package nz.co.rallavo.zta.internal.support;

import nz.co.rallavo.shared.eventbus.providers.contracts.EventBusEvent;

public class TransitionEvent extends EventBusEvent {
    private final int transition;

    public TransitionEvent(String id, int transition) {
        super(id);

        this.transition = transition;
    }

    public int getTransition() {
        return this.transition;
    }
}
