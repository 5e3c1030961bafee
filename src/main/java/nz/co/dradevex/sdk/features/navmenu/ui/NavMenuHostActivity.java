/*
 * Hosts the drawer menu and a content area, and connects a NavMenuPresenter to them through
 * NavMenuHostController, which turns presenter calls into drawer, toolbar, fragment and dialog
 * actions here. onCreate reads the feature provider, builds the views, then binds the presenter
 * with the intent extras. onPostCreate sets up the toolbar icons, and the resume, pause and
 * destroy callbacks pass the lifecycle on to the presenter. With the CustomMenu feature on, no
 * drawer toggle or toolbar click listener is installed and the icon setup is skipped. Icon tint
 * follows drawerSide and blends as the toolbar scrolls.
 */
package nz.co.dradevex.sdk.features.navmenu.ui;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.MenuItem;

import butterknife.ButterKnife;

import nz.co.dradevex.sdk.ColorResources;
import nz.co.dradevex.sdk.DrawableIds2;
import nz.co.dradevex.sdk.IntegerIds;
import nz.co.dradevex.sdk.LayoutIds;
import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.activities.BaseActivity;
import nz.co.dradevex.sdk.features.navmenu.presentation.HostCallbacks;
import nz.co.dradevex.sdk.features.navmenu.presentation.NavMenuPresenter;
import nz.co.dradevex.sdk.framework.color.api.ColorProvider;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.features.model.FeatureFlag;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.ui.ViewUtils;
import nz.co.dradevex.sdk.views.LoadingDialog;

public class NavMenuHostActivity extends BaseActivity {

    DrawerLayout drawerLayout;

    NavMenuPresenter presenter;
    /**
     * Created along with the activity, but only used after the presenter is bound in onCreate.
     */
    private nz.co.dradevex.sdk.features.navmenu.presentation.HostCallbacks hostCallbacks = new NavMenuHostController(this);
    /**
     * Start by default; it decides which of the two icon colours updateNavIcon applies.
     */
    private DrawerSide drawerSide = DrawerSide.Start;
    private ActionBarDrawerToggle drawerToggle;
    ProgressDialog progressDialog;
    /**
     * Null until onPostCreate sets it, and left null under the CustomMenu feature, so
     * updateNavIcon does nothing until then.
     */
    private Drawable navIcon;
    Drawable backArrowIcon;
    private int startIconColor;
    private int endIconColor;
    private FeatureProvider features;

    /**
     * Reads features, so onCreate must assign features before calling this.
     */
    private void initViews() {
        setContentView(LayoutIds.nav_menu_host_activity);

        ColorProvider colorProvider = SdkApplication.getComponent().getColorProvider();
        startIconColor = colorProvider.getColor(ColorResources.nav_bar_icon_start);
        endIconColor = colorProvider.getColor(ColorResources.nav_bar_icon_end);

        // A new menu fragment is placed on each onCreate; replace swaps out any fragment already
        // in the container.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(ViewIds.nav_menu_host_menu_container, NavMenuFragment.newInstance())
                .commit();

        mToolbar = ButterKnife.findById(this, ViewIds.toolbar);
        setupToolbar(true, true, null);

        drawerLayout = ButterKnife.findById(this, ViewIds.nav_menu_host_drawer_layout);

        // setStatusBarColor only exists from API 21 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(colorProvider.getColor(ColorResources.content_presenter_status_bar_color));
        }

        // The toggle is only created in this branch, so onPostCreate repeats the same feature
        // check before it uses the toggle.
        if (!features.isFeatureEnabled(FeatureFlag.CustomMenu)) {
            final int openDrawerStringKey = StringIds.openDrawer;
            final int closeDrawerStringKey = StringIds.closeDrawer;

            drawerToggle = new NavMenuDrawerToggle(
                    this,
                    this,
                    drawerLayout,
                    mToolbar,
                    openDrawerStringKey,
                    closeDrawerStringKey
            );

            drawerLayout.addDrawerListener(drawerToggle);
            // Replaces the toolbar navigation listener that the toggle installed, so taps go to
            // the presenter instead of opening the drawer directly.
            mToolbar.setNavigationOnClickListener(new ToolbarNavigationClickListener(this));
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Loaded on every path, because NavMenuHostController.showBackIcon and the tint methods
        // use it even under CustomMenu.
        backArrowIcon = getResources().getDrawable(DrawableIds2.ic_arrow_back_white_24dp);

        if (!features.isFeatureEnabled(FeatureFlag.CustomMenu)) {
            // syncState brings the toggle's indicator in line with the drawer. The feature's nav
            // icon, or the default from showMenuIcon, then replaces the indicator and is tinted
            // for the drawer side.
            drawerToggle.syncState();
            navIcon = features.getCustomMenu().getNavIcon();
            showMenuIcon();
            updateNavIcon();
        }

        if (presenter != null) {
            // Called after the icons are set, so any toolbar change the presenter makes here is
            // not overwritten by the steps above.
            presenter.onToolbarNavigate();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        features = SdkApplication.getComponent().getFeatureProvider();

        initViews();

        presenter = SdkApplication.getComponent().getNavMenu();
        // Extras can be null when the intent carries none; the presenter receives them unchanged.
        presenter.bindView(hostCallbacks, getIntent().getExtras());
    }

    public void setDrawerSide(DrawerSide drawerSide) {
        this.drawerSide = drawerSide;
        // Retints right away. Before onPostCreate, navIcon is null and this does nothing.
        updateNavIcon();
    }

    @Override
    public void onToolbarOffset(float verticalOffsetRatio,
                                int toolbarStartColor,
                                int toolbarEndColor) {
        super.onToolbarOffset(verticalOffsetRatio, toolbarStartColor, toolbarEndColor);

        // Both icons shift between the toolbar's start and end colours in step with the scroll
        // offset ratio.
        ViewUtils.blendTint(navIcon, verticalOffsetRatio, toolbarStartColor, toolbarEndColor);
        ViewUtils.blendTint(backArrowIcon, verticalOffsetRatio, toolbarStartColor, toolbarEndColor);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.release();
            // Nulled so the toggle, the listeners and this class's own checks stop calling the
            // presenter after release.
            presenter = null;
        }
    }

    @Override
    public void onBackPressed() {
        // The presenter returns whether the default back handling should go ahead; with no
        // presenter, the activity always falls back to it.
        if (presenter != null ? presenter.onBackPressed() : true) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean didHandle = false;

        switch (item.getItemId()) {
            // The home button goes to the presenter's dialog-cancel path and is always reported as
            // handled, even when there is no presenter.
            case android.R.id.home:
                if (presenter != null) {
                    presenter.onDialogCancelled();
                }
                didHandle = true;
                break;
            default:
                didHandle = super.onOptionsItemSelected(item);
                break;
        }

        return didHandle;
    }

    public void saveState(Bundle outBundle) {
        if (presenter != null) {
            // Passes the bundle to the presenter's onRestoreState, and does nothing once the
            // presenter has been released.
            presenter.onRestoreState(outBundle);
        }
    }

    protected void showProgressDialog() {
        // Repeated calls while a dialog exists do nothing, so only one dialog and one delayed show
        // can be pending.
        if (progressDialog == null) {
            progressDialog = LoadingDialog.createIndeterminate(this);
            // Not cancelable, so the user cannot dismiss it; only hideProgressDialog removes it.
            progressDialog.setCancelable(false);

            // The dialog is only shown after a short delay
            new Handler().postDelayed(new ShowProgressRunnable(this),
                    getResources().getInteger(IntegerIds.progress_dialog_show_delay));
        }
    }

    protected void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Cleared so that a later showProgressDialog builds a new dialog, and so that a
            // pending ShowProgressRunnable finds null and shows nothing when the hide comes within
            // the delay.
            progressDialog = null;
        }
    }

    private void updateNavIcon() {
        if (navIcon != null) {
            // The back arrow gets the same colour as the nav icon, so both match the drawer side.
            switch (drawerSide) {
                case Start:
                    ViewUtils.applyTint(navIcon, startIconColor);
                    ViewUtils.applyTint(backArrowIcon, startIconColor);
                    break;
                case End:
                    ViewUtils.applyTint(navIcon, endIconColor);
                    ViewUtils.applyTint(backArrowIcon, endIconColor);
                    break;
            }
        }
    }

    final void showMenuIcon() {
        if (navIcon == null) {
            navIcon = getResources().getDrawable(DrawableIds2.ic_menu_white_24dp);
        }
        if (navIcon != null) {
            setHomeIndicator(navIcon);
        }
    }

    void showFragment(Fragment fragment, boolean animate, boolean addToBackStack) {
        // Animated swaps are posted after a delay set in resources and use fade animations through
        // FragmentReplaceRunnable. The direct path below replaces the fragment at once with no
        // custom animation.
        if (animate) {
            new Handler().postDelayed(new FragmentReplaceRunnable(this, fragment, addToBackStack),
                    getResources().getInteger(IntegerIds.fragment_replacement_delay));
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.replace(ViewIds.nav_menu_host_content_container, fragment);
            if (addToBackStack) {
                transaction.addToBackStack(null);
            }
            transaction.commit();
            // Runs the transaction before returning, so the fragment is in place for the caller.
            fragmentManager.executePendingTransactions();
        }
    }
}
