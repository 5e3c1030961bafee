/*
 * Event-bus event that reports a NetworkAvailability value under the id given to the EventBusEvent
 * base; the value cannot change after construction.
 */
package nz.co.rallavo.zta.internal.support;

import nz.co.rallavo.shared.eventbus.providers.contracts.EventBusEvent;

public class NetworkAvailabilityEvent extends EventBusEvent {

    private final NetworkAvailability availability;

    public NetworkAvailabilityEvent(String id,
                                    NetworkAvailability availability){
        super(id);

        this.availability = availability;

    }

    public NetworkAvailability getAvailability(){
        return availability;
    }
}
