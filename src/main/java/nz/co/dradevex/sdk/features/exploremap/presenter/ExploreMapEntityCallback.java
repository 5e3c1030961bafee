/*
 * Receives the result of the entity load that ExploreMapPresenter.onEvent starts, and drives the
 * presenter's view. On success it opens the entity in a content screen, and on failure it shows a
 * network error dialog.
 */
package nz.co.dradevex.sdk.features.exploremap.presenter;

import android.content.Intent;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentType;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.framework.entity.callback.EntityCallback;
import nz.co.dradevex.sdk.models.entity.Entity;

class ExploreMapEntityCallback implements EntityCallback {

    final ExploreMapPresenter presenter;

    ExploreMapEntityCallback(ExploreMapPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoaded(Entity entity) {
        presenter.proxy.hideLoading();
        // The entity and the fragment type travel as intent extras, so ContentPresenterActivity
        // has to read the same "entity" and "fragment_type" keys.
        Intent intent = new Intent(presenter.context, ContentPresenterActivity.class);
        intent.putExtra("entity", entity);
        intent.putExtra("fragment_type", FragmentType.Entity);
        presenter.proxy.startActivity(intent);
    }

    @Override
    public void onFailure() {
        // Loading is hidden on both outcomes, which pairs with the showLoading call made before
        // the request.
        presenter.proxy.hideLoading();
        presenter.proxy.showErrorDialog(presenter.resources.getString(StringIds.error_please_check_your_network_connection), presenter.resources.getString(StringIds.ok));
    }
}
