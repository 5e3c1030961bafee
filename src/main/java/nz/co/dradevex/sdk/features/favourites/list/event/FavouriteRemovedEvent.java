package nz.co.dradevex.sdk.features.favourites.list.event;

import android.os.Bundle;

import nz.co.dradevex.sdk.framework.eventbus.api.BaseEvent;

/**
 * Event-bus message for a favourite removal, carrying an optional action passed to the base event,
 * a FavouriteEventType and a Bundle of extras. The posting side puts "entity_uid" and "position"
 * into the extras for the presenter to read back.
 */
public class FavouriteRemovedEvent extends BaseEvent {
    private Bundle extras;
    private final FavouriteEventType type;

    public FavouriteRemovedEvent(String action, FavouriteEventType type, Bundle extras) {
        super(action);
        this.extras = extras;
        this.type = type;
    }

    public Bundle getExtras() {
        return extras;
    }

    public FavouriteEventType getType() {
        return type;
    }
}
