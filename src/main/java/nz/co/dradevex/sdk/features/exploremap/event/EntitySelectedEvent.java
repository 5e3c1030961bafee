/*
 * Event carrying the id of an entity picked on the explore map; the presenter loads that entity
 * when it arrives.
 */
package nz.co.dradevex.sdk.features.exploremap.event;

import nz.co.dradevex.sdk.framework.eventbus.api.BaseEvent;

public class EntitySelectedEvent extends BaseEvent {
    private final String mEntityId;

    public EntitySelectedEvent(String id, String entityId) {
        super(id);
        mEntityId = entityId;
    }

    public String getEntityId() {
        return mEntityId;
    }
}
