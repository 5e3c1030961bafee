/*
 * Completes the tap path. On success it replaces the progress dialog with the entity screen, and
 * on failure with an error toast, using the presenter's proxy, context and string resources.
 */
package nz.co.dradevex.sdk.features.localnotification;

import android.content.Intent;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentType;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.framework.entity.callback.EntityCallback;
import nz.co.dradevex.sdk.models.entity.Entity;

/**
 * Handles the load started by the presenter's loadAndOpenEntity. It opens the entity screen, then
 * tracks the entity and closes the notification.
 */
class EntityShowCallback implements EntityCallback {

    final TriceLocalNotificationPresenter presenter;

    EntityShowCallback(TriceLocalNotificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoaded(Entity entity) {
        presenter.proxy.hideProgress();

        // The extras name the fragment type, turn on the header reveal effect and carry the loaded
        // entity to ContentPresenterActivity.
        Intent intent = new Intent(presenter.context, ContentPresenterActivity.class);
        intent.putExtra("fragment_type", FragmentType.Entity);
        intent.putExtra("header_reveal_effect", true);
        intent.putExtra("entity", entity);

        presenter.proxy.startActivity(intent);

        // Set before openEntity so the analytics event that openEntity leads to records that the
        // screen was shown.
        presenter.entityShown = true;

        presenter.openEntity();
    }

    @Override
    public void onFailure() {
        presenter.proxy.hideProgress();
        presenter.proxy.showToast(presenter.stringResources.getString(StringIds.trice_local_notification_network_error));
    }
}
