/*
 * Names each bus event; a null name is stored as an empty string.
 */
package nz.co.dradevex.sdk.framework.eventbus.api;

public abstract class BaseEvent {

    private String name;

    public BaseEvent(String event) {
        this.name = event == null ? "" : event;
    }

    public String getName() {
        return name;
    }
}
