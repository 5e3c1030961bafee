package nz.co.dradevex.sdk.framework.eventbus.events;

import nz.co.dradevex.sdk.framework.eventbus.api.BaseEvent;

/**
 * Use this event for any notification that has no data
 */
public class SimpleEvent extends BaseEvent {
    /**
     * A null name is stored as an empty string by BaseEvent.
     */
    public SimpleEvent(String event) {
        super(event);
    }
}
