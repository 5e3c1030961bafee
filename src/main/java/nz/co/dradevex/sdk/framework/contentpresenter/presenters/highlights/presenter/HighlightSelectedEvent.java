/*
 * Carries a selected highlight entity and the action taken on it across the event bus. The name
 * passed to the base event identifies which presenter should react, and onEvent compares it
 * against its own key.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.highlights.presenter;

import nz.co.dradevex.sdk.framework.eventbus.api.BaseEvent;
import nz.co.dradevex.sdk.models.entity.Entity;

public class HighlightSelectedEvent extends BaseEvent {
    private Entity entity;
    private HighlightAction action;

    public HighlightSelectedEvent(String name, Entity entity, HighlightAction action) {
        super(name);
        this.entity = entity;
        this.action = action;
    }

    public HighlightAction getAction() {
        return action;
    }

    public Entity getEntity() {
        return entity;
    }
}
