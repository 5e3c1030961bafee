/*
 * Turns a click on a highlight tile or its button into a selection event on the shared event bus.
 * The event name is the item's owner id, which the presenter set to its own key, so only that
 * presenter opens the entity.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.highlights.ui;

import android.view.View;

import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.highlights.presenter.HighlightAction;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.highlights.presenter.HighlightSelectedEvent;
import nz.co.dradevex.sdk.models.entity.Entity;
import nz.co.dradevex.sdk.ui.ClickThrottle;

class HighlightClickListener implements View.OnClickListener {
    final HighlightsItemViewHolder holder;
    final BaseModuleListItem item;
    final Entity entity;

    HighlightClickListener(HighlightsItemViewHolder holder, BaseModuleListItem item, Entity entity) {
        this.holder = holder;
        this.item = item;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // Clicks that the throttle refuses are dropped, which keeps rapid taps from posting
        // repeated events.
        if (ClickThrottle.tryAcquire()) {
            SdkApplication.getComponent().getEventBus().post(new HighlightSelectedEvent(item.getOwnerId(), entity, HighlightAction.ActionButtonOrTileSelected));
        }
    }
}
