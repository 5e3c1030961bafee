/*
 * Hosts the tile homepage screen. onCreate injects dependencies and attaches to the presenter the
 * TileHomepageViewImpl made in the constructor. onViewCreated looks up the header, four tiles and
 * tour-number text, sizes the tiles and starts presenter.load. The view implementation writes
 * straight into this fragment's package-private fields, so the views must be bound before any
 * presenter callback reaches them. onResume configures the host activity when it is a
 * ContentPresenterActivity, and onDestroy releases the presenter.
 */
package nz.co.dradevex.sdk.features.tilehomepage.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import nz.co.dradevex.sdk.ColorResources;
import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.RawResources;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.features.navmenu.ui.DrawerSide;
import nz.co.dradevex.sdk.features.tilehomepage.presenter.TileHomepagePresenter;
import nz.co.dradevex.sdk.features.tilehomepage.presenter.TileHomepageView;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.headers.BaseHeaderView;
import nz.co.dradevex.sdk.framework.font.api.TypefaceProvider;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.ui.viewholders.EntityModuleView;
import nz.co.dradevex.sdk.ui.ViewUtils;
import nz.co.dradevex.sdk.views.LoadingDialog;

public class TileHomepageFragment extends Fragment {

    /**
     * Filled by the injector in onCreate and set to null in onDestroy.
     */
    TileHomepagePresenter presenter;

    Logger logger;

    TypefaceProvider fonts;

    ResourceProvider resources;

    /**
     * Created on the first showLoading and reused after that. A hideLoading that comes before any
     * showLoading does nothing.
     */
    LoadingDialog loadingDialog;

    BaseHeaderView headerView;

    ImageView headerImage;

    EntityModuleView tile1;

    EntityModuleView tile2;

    EntityModuleView tile3;

    EntityModuleView tile4;

    TextView tourNumber;

    View headerContainer;

    private TileHomepageView tileView;

    /**
     * The arguments must contain an "entity" parcelable, which attachView reads in onCreate.
     */
    public static TileHomepageFragment newInstance(final Bundle args) {
        TileHomepageFragment fragment = new TileHomepageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public TileHomepageFragment() {
        tileView = new TileHomepageViewImpl(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first: attachView below uses presenter and resources, and both are
        // null until the component fills them.
        SdkApplication.getComponent().injectTileHomepage(this);
        // The ids come from the entity_ids array resource. In the order the loader returns them,
        // the first four fill tiles one to four.
        presenter.attachView(tileView, getArguments(), resources.getStringArray(RawResources.entity_ids));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.tile_homepage, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedState) {
        super.onViewCreated(view, savedState);
        bindViews(view);
        // presenter is null after onDestroy. bindViews must run before load, because
        // load binds the header through headerView.
        if (presenter != null) {
            presenter.load();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This setup runs on every resume, not only the first. Returning to this screen therefore
        // sets the start-side drawer, the saved arguments and the header colors again.
        if (getActivity() instanceof ContentPresenterActivity) {
            ContentPresenterActivity activity = (ContentPresenterActivity) getActivity();
            activity.setDrawerSide(DrawerSide.Start);
            activity.saveState(getArguments());
            activity.translateHeader(0, 0f, 0f,
                    getResources().getColor(ColorResources.nav_bar_icon_start),
                    getResources().getColor(ColorResources.nav_bar_icon_start));
        }
    }

    private void bindViews(final View view) {
        headerView = (BaseHeaderView) ButterKnife.findById(view, ViewIds.tile_homepage_header_view);
        headerImage = (ImageView) ButterKnife.findById(view, ViewIds.tile_header_image);
        headerContainer = ButterKnife.findById(view, ViewIds.tile_header_container);
        ((TextView) ButterKnife.findById(view, ViewIds.tile_homepage_welcome))
                .setTypeface(fonts.getWelcome());
        tile1 = (EntityModuleView) ButterKnife.findById(view, ViewIds.tile_1);
        tile2 = (EntityModuleView) ButterKnife.findById(view, ViewIds.tile_2);
        tile3 = (EntityModuleView) ButterKnife.findById(view, ViewIds.tile_3);
        tile4 = (EntityModuleView) ButterKnife.findById(view, ViewIds.tile_4);

        // Each tile's height is set to half the screen width. A 1080-pixel-wide screen gives 540,
        // and 1081 also gives 540 because integer division drops the remainder.
        final int screenWidth = ViewUtils.getScreenWidth(getContext());
        final int tileDimens = screenWidth / 2;
        bindTile(tile1, tileDimens);
        bindTile(tile2, tileDimens);
        bindTile(tile3, tileDimens);
        bindTile(tile4, tileDimens);

        tourNumber = (TextView) ButterKnife.findById(view, ViewIds.tile_homepage_tour_number);
        // Cleared so the text stays empty until showTiles writes the formatted count.
        tourNumber.setText("");
    }

    private void bindTile(final EntityModuleView view, final int tileDimens) {
        // The height is written into the view's existing layout params. These are non-null because
        // the tile comes from a layout inflated under a parent.
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = tileDimens;
        view.setActivity(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is dropped after release, so the null checks here and in
        // onViewCreated skip it from then on.
        if (presenter != null) {
            presenter.release();
            presenter = null;
        }
    }
}
