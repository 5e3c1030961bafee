/*
 * Second stage of the load: once the filter group's entities arrive, it shows the tiles from the
 * first stage's list and hides the loading indicator. The indicator is hidden on failure too.
 */
package nz.co.dradevex.sdk.features.tilehomepage.presenter;

import java.util.List;

import nz.co.dradevex.sdk.framework.entity.callback.EntityListCallback;
import nz.co.dradevex.sdk.models.entity.Entity;

class TileFilterCallback implements EntityListCallback {

    final TileEntitiesCallback mParentCallback;

    final List mEntities;

    TileFilterCallback(final TileEntitiesCallback parentCallback, final List entities) {
        mParentCallback = parentCallback;
        mEntities = entities;
    }

    @Override
    public void onLoaded(final List<Entity> entities) {
        // Only the size of this second list is used here. It becomes the count that showTiles
        // formats into the tour-number text, and its entities themselves are dropped.
        mParentCallback.mPresenter.proxy.showTiles(mParentCallback.mPresenter.mParent,
                mEntities, entities.size());
        mParentCallback.mPresenter.proxy.hideLoading();
    }

    @Override
    public void onFailure() {
        mParentCallback.mPresenter.proxy.hideLoading();
    }
}
