/*
 * Event that carries the sender name, which goes to BaseEvent, and the kind of dismissal that
 * happened; both are fixed when the event is built.
 */
package nz.co.dradevex.sdk.features.navmenu.events;

import nz.co.dradevex.sdk.framework.eventbus.api.BaseEvent;

public class DismissEvent extends BaseEvent {

    private final DismissType dismissType;

    public DismissEvent(String requestedBy, DismissType dismissType) {
        super(requestedBy);
        this.dismissType = dismissType;
    }

    public DismissType getDismissType() {
        return dismissType;
    }

}
