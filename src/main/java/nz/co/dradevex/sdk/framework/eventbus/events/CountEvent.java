/*
 * Bus event that carries an integer count alongside its name, both fixed at construction.
 */
package nz.co.dradevex.sdk.framework.eventbus.events;

import nz.co.dradevex.sdk.framework.eventbus.api.BaseEvent;

public class CountEvent extends BaseEvent {

    private int count;

    public CountEvent(String event, int count) {
        super(event);
        this.count = count;
    }

    public int getCount() {
        return count;
    }

}
