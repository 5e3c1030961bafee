/*
 * Drawer toggle that suspends the host's presenter while the drawer is open and resumes it when
 * the drawer closes, on top of the icon syncing ActionBarDrawerToggle already does.
 */
package nz.co.dradevex.sdk.features.navmenu.ui;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class NavMenuDrawerToggle extends ActionBarDrawerToggle {

    final NavMenuHostActivity activity;

    /**
     * Takes the host twice: one copy is kept for presenter access, the other is the plain Activity
     * the base class needs. initViews passes the same object for both.
     */
    NavMenuDrawerToggle(NavMenuHostActivity activity,
                          Activity activity1,
                          DrawerLayout drawerLayout,
                          Toolbar toolbar,
                          int openDrawerResId,
                          int closeDrawerResId) {
        super(activity1, drawerLayout, toolbar, openDrawerResId, closeDrawerResId);
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // The base call runs first so the toggle's own state updates before the presenter reacts.
        // The presenter is null after onDestroy, hence the check.
        super.onDrawerOpened(drawerView);

        if (activity.presenter != null) {
            activity.presenter.suspend();
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);

        if (activity.presenter != null) {
            activity.presenter.resume();
        }
    }

}
