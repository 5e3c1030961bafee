package nz.co.dradevex.sdk.features.favourites.ui;

import java.util.List;

import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.features.favourites.list.FavouritesView;

/**
 * Adapts FavouritesView onto FavouritesFragment by forwarding each call to the matching fragment
 * method or to its subtitle TextView.
 */
class FavouritesFragmentView implements FavouritesView {
    final FavouritesFragment fragment;

    FavouritesFragmentView(FavouritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showSubtitleForCount(int favouriteSize) {
        // The value received here is the removed row's position from the presenter, used as the
        // adapter offset.
        fragment.setAdapterOffset(favouriteSize);
    }

    @Override
    public void showSubtitle(String title) {
        fragment.subtitleView.setText(title);
    }

    @Override
    public void showLoading() {
        fragment.showLoading();
    }

    @Override
    public void hideLoading() {
        fragment.hideLoading();
    }

    @Override
    public void showModules(List<BaseModuleListItem> modules) {
        fragment.setItems(modules);
    }

    @Override
    public void showNoConnection() {
        fragment.showNoConnection();
    }
}
