/*
 * Bus event pairing a name with a LifecycleState, telling subscribers the app went to background
 * or foreground, or was destroyed.
 */
package nz.co.dradevex.sdk.framework.eventbus.events;

import nz.co.dradevex.sdk.framework.eventbus.api.BaseEvent;

public class LifecycleEvent extends BaseEvent {

    private LifecycleState state;

    public LifecycleEvent(String event, LifecycleState state) {
        super(event);
        this.state = state;
    }

    public LifecycleState getState() {
        return state;
    }

}
