/*
 * Runnable scheduled by MapStoryItem.showAfterDelay. When it runs, it posts an EntitySelectedEvent
 * carrying the point of interest's URL, with a null first argument, to the application's event
 * bus.
 */
package nz.co.dradevex.sdk.framework.features.model;

import nz.co.dradevex.sdk.features.exploremap.event.EntitySelectedEvent;
import nz.co.dradevex.sdk.features.exploremap.model.ExploreMapPoi;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

class ShowInfoWindowTask implements Runnable {
    final MapStoryItem owner;
    final ExploreMapPoi item;

    ShowInfoWindowTask(MapStoryItem owner, ExploreMapPoi item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        SdkApplication.getComponent().getEventBus().post(new EntitySelectedEvent(null, this.item.getUrl()));
    }
}
