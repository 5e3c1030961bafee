/*
 * Reports an entity loaded by the presenter's openEntity to analytics as a notification event.
 */
package nz.co.dradevex.sdk.features.localnotification;

import nz.co.dradevex.sdk.framework.entity.callback.EntityCallback;
import nz.co.dradevex.sdk.models.entity.Entity;

class EntityOpenCallback implements EntityCallback {

    final TriceLocalNotificationPresenter presenter;

    EntityOpenCallback(TriceLocalNotificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoaded(Entity entity) {
        // entityShown is set true only by EntityShowCallback and is reset to false in the
        // presenter's start.
        presenter.analytics.trackNotification(entity.getName(), entity.getUid(), presenter.entityShown);
    }

    @Override
    public void onFailure() {

    }
}
