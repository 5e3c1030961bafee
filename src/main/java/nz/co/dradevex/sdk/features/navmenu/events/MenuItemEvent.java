/*
 * Event that pairs a MenuItemType with a Bundle of extra arguments; the sender name goes to
 * BaseEvent, and nothing here changes either field after construction.
 */
package nz.co.dradevex.sdk.features.navmenu.events;

import android.os.Bundle;

import nz.co.dradevex.sdk.framework.eventbus.api.BaseEvent;

public class MenuItemEvent extends BaseEvent {

    private Bundle bundle;
    private final MenuItemType type;

    public MenuItemEvent(String requestedBy, MenuItemType type, Bundle bundle) {
        super(requestedBy);
        this.bundle = bundle;
        this.type = type;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public MenuItemType getType() {
        return type;
    }
}
