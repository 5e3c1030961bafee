/*
 * First stage of the presenter's two-step load: it receives the tile and header entities, then
 * asks for the filter group's entities under the page's parent. On failure it only hides the
 * loading indicator.
 */
package nz.co.dradevex.sdk.features.tilehomepage.presenter;

import java.util.List;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.framework.entity.callback.EntityListCallback;
import nz.co.dradevex.sdk.models.entity.Entity;

class TileEntitiesCallback implements EntityListCallback {

    final TileHomepagePresenter mPresenter;

    TileEntitiesCallback(final TileHomepagePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onLoaded(final List<Entity> entities) {
        // The first list is handed on to the next callback unchanged, because showTiles needs it
        // once the filter group's entities arrive.
        mPresenter.mEntityLoader.loadEntityListFor(mPresenter.mResources.getString(StringIds.tile_homepage_filter_group),
                mPresenter.mParent, false, new TileFilterCallback(this, entities));
    }

    @Override
    public void onFailure() {
        mPresenter.proxy.hideLoading();
    }
}
