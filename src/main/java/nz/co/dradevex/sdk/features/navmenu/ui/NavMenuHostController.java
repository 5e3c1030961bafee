/*
 * Carries out the presenter's HostCallbacks requests on a NavMenuHostActivity, mostly by calling
 * its package-level fields and methods. It reads activity.drawerLayout, so the drawer calls need
 * initViews to have run first.
 */
package nz.co.dradevex.sdk.features.navmenu.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.Toast;

import nz.co.dradevex.sdk.features.navmenu.presentation.HostCallbacks;

class NavMenuHostController implements HostCallbacks {

    final NavMenuHostActivity activity;

    NavMenuHostController(NavMenuHostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void lockDrawer() {
        // Locked closed: the drawer stays shut and cannot be swiped open.
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void closeDrawer() {
        // Always the start edge, whatever DrawerSide the activity holds; openDrawer below does the
        // same.
        activity.drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void openDrawer() {
        activity.drawerLayout.openDrawer(Gravity.START);
    }

    @Override
    public void finishHost() {
        activity.finish();
    }

    @Override
    public void showMenuIcon() {
        activity.showMenuIcon();
    }

    @Override
    public void showBackIcon() {
        // backArrowIcon is loaded in onPostCreate, so a call before then passes null.
        activity.setHomeIndicator(activity.backArrowIcon);
    }

    @Override
    public void showFragment(Fragment fragment, boolean animate, boolean addToBackStack) {
        activity.showFragment(fragment, animate, addToBackStack);
    }

    @Override
    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    @Override
    public void showProgressDialog() {
        activity.showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        activity.hideProgressDialog();
    }

    @Override
    public void showToast(String message) {
        // Short toast that uses the activity as its context.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateBack() {
        // Goes through onBackPressed so the presenter still decides whether the default back
        // handling runs.
        activity.onBackPressed();
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

}
