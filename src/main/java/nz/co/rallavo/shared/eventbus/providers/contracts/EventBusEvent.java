/*
 * Base type for posted events. A null owner id is stored as an empty string, so getOwnerId never
 * returns null.
 */
package nz.co.rallavo.shared.eventbus.providers.contracts;

/**
 * Parent type for all posted events.
 */
public abstract class EventBusEvent {

    private String ownerId;

    public EventBusEvent(String ownerId) {
        this.ownerId = (ownerId != null) ? ownerId : "";
    }

    public String getOwnerId() {
        return ownerId;
    }
}
