/*
 * An event that carries a uid, passed to BaseEvent, and a navigation direction.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.tour.list;

import nz.co.dradevex.sdk.framework.eventbus.api.BaseEvent;

public class NavigationItem extends BaseEvent {
    private NavigationDirection direction;
    public NavigationItem(String uid, NavigationDirection direction) {
        super(uid);
        this.direction = direction;
    }

    public NavigationDirection getDirection() {
        return direction;
    }
}
