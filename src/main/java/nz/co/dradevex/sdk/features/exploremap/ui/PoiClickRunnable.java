package nz.co.dradevex.sdk.features.exploremap.ui;

import nz.co.dradevex.sdk.features.exploremap.event.EntitySelectedEvent;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

class PoiClickRunnable implements Runnable {
    final PoiClickListener owner;

    PoiClickRunnable(PoiClickListener poiClickListener) {
        owner = poiClickListener;
    }

    @Override
    public void run() {
        // The POI is read when this runs, not when it was clicked, so a rebind during the delay
        // changes what is reported.
        SdkApplication.getComponent().getEventBus().post(new EntitySelectedEvent(null, owner.poiView.poi.getUrl()));
        // The tracked position is one-based: list position 0 is reported as 1.
        SdkApplication.getComponent().getAnalyticsComponent().trackPoiClick(owner.poiView.poi.getName(), owner.poiView.poi.getUid(), owner.position + 1);
    }
}
