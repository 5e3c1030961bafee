/*
 * Event-bus event that carries an ApplicationState under the id given to the EventBusEvent base,
 * with the state fixed at construction.
 */
package nz.co.rallavo.zta.internal.support;

import nz.co.rallavo.shared.eventbus.providers.contracts.EventBusEvent;

public class ApplicationStateEvent extends EventBusEvent {
    private final ApplicationState state;

    public ApplicationStateEvent(String id, ApplicationState state){
        super(id);

        this.state = state;
    }

    public ApplicationState getState(){
        return state;
    }
}
