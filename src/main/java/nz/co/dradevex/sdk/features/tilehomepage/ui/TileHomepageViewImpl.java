/*
 * Implements the presenter's view contract by writing into the owning fragment's bound views and
 * fields. showTiles needs at least four entities and binds them to the four tiles in order. It
 * also sets the tour-count text, wires the header click and loads the parent's cover image with
 * Glide.
 */
package nz.co.dradevex.sdk.features.tilehomepage.ui;

import android.os.Bundle;

import com.bumptech.glide.Glide;

import java.util.List;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.features.tilehomepage.presenter.TileHomepageView;
import nz.co.dradevex.sdk.models.entity.Entity;
import nz.co.dradevex.sdk.views.LoadingDialog;

class TileHomepageViewImpl implements TileHomepageView {

    final TileHomepageFragment mFragment;

    TileHomepageViewImpl(final TileHomepageFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void showLoading() {
        // The dialog is built once from the fragment's activity, so the first call must happen
        // while the fragment is attached.
        if (mFragment.loadingDialog == null) {
            mFragment.loadingDialog = LoadingDialog.createIndeterminate(mFragment.getActivity());
        }
        mFragment.loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mFragment.loadingDialog != null) {
            mFragment.loadingDialog.dismiss();
        }
    }

    @Override
    public void showTiles(final Entity parent, final List<Entity> entities, final int tours) {

        // tours is the size of the filter group list. With 3, the value 3 is the single argument
        // formatted into the tile_homepage_number_tours string.
        mFragment.tourNumber.setText(mFragment.resources
                .getFormattedString(StringIds.tile_homepage_number_tours, new Object[]{Integer.valueOf(tours)}));

        // Entity i goes to tile i+1 at position i. The list must hold at least four entities here,
        // and a fifth for the header click to navigate.
        mFragment.tile1.bind(entities.get(0), 0);
        mFragment.tile2.bind(entities.get(1), 1);
        mFragment.tile3.bind(entities.get(2), 2);
        mFragment.tile4.bind(entities.get(3), 3);

        // The listener keeps the whole list, because navigation reads the header entity at index
        // 4. It also keeps the parent, which becomes that entity's embedded parent.
        mFragment.headerContainer.setOnClickListener(new TileClickListener(this, entities, parent));

        // Glide.with(fragment) ties the image request to this fragment's lifecycle.
        Glide.with(mFragment)
                .load(parent.getLowCover())
                .centerCrop()
                .into(mFragment.headerImage);
    }

    @Override
    public void bindHeader(final Bundle args) {
        mFragment.headerView.applyArguments(args);
    }

}
