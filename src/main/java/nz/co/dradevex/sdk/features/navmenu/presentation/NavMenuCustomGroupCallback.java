/*
 * Finishes a custom-group entity load started by NavMenuPresenter.openCustomGroupFor, and hides
 * the progress dialog on both outcomes. On success it stores the entity under "entity" in the same
 * bundle and opens it animated with the menu icon, using the fragment type the presenter last
 * read. On failure it shows a network error toast and, for menu items, posts a MenuItemBackPress
 * event.
 */
package nz.co.dradevex.sdk.features.navmenu.presentation;

import android.os.Bundle;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.features.navmenu.events.MenuItemEvent;
import nz.co.dradevex.sdk.features.navmenu.events.MenuItemType;
import nz.co.dradevex.sdk.framework.entity.callback.EntityCallback;
import nz.co.dradevex.sdk.models.entity.Entity;

class NavMenuCustomGroupCallback implements EntityCallback {
    final NavMenuPresenter presenter;
    final Bundle bundle;

    NavMenuCustomGroupCallback(NavMenuPresenter presenter, Bundle bundle) {
        this.presenter = presenter;
        this.bundle = bundle;
    }

    @Override public void onLoaded(Entity entity) {
        presenter.proxy.hideProgressDialog();
        bundle.putParcelable("entity", entity);
        presenter.openFragment(bundle, true, true);
    }

    @Override public void onFailure() {
        presenter.proxy.hideProgressDialog();
        presenter.proxy.showToast(presenter.resources.getString(StringIds.error_please_check_your_network_connection));
        if (presenter.isMenuItem) presenter.eventBus.post(new MenuItemEvent(null, MenuItemType.MenuItemBackPress, null));
    }
}
