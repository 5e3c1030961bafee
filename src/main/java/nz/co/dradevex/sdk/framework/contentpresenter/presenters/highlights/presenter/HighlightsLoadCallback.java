/*
 * Receives the result of a highlights list fetch and reports it back to the presenter, hiding the
 * loading indicator on success and on failure.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.highlights.presenter;

import java.util.List;

import nz.co.dradevex.sdk.framework.entity.callback.EntityListCallback;
import nz.co.dradevex.sdk.models.entity.Entity;

class HighlightsLoadCallback implements EntityListCallback {
    final HighlightsPresenter presenter;

    HighlightsLoadCallback(HighlightsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoaded(List<Entity> entities) {
        presenter.proxy.hideLoading();
        presenter.showItems(entities);
        // Cleared only after the view has the items, so the presenter keeps refusing new loads
        // until this callback has finished.
        presenter.loading = false;
    }

    @Override
    public void onFailure() {
        presenter.proxy.hideLoading();
        presenter.proxy.showNoConnection();
        presenter.loading = false;
    }
}
