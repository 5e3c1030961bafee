/*
 * Deferred fragment swap that NavMenuHostActivity.showFragment posts to a Handler when animation
 * is asked for. It replaces the content container with a fade in and fade out, adds a back stack
 * entry if requested, and commits.
 */
package nz.co.dradevex.sdk.features.navmenu.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import nz.co.dradevex.sdk.AnimationResources;
import nz.co.dradevex.sdk.ViewIds;

class FragmentReplaceRunnable implements Runnable {

    final NavMenuHostActivity activity;
    final Fragment fragment;
    final boolean addToBackStack;

    FragmentReplaceRunnable(NavMenuHostActivity activity, Fragment fragment, boolean addToBackStack) {
        this.activity = activity;
        this.fragment = fragment;
        this.addToBackStack = addToBackStack;
    }

    @Override
    public void run() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Custom animations apply only to operations added after them, so this call has to come
        // before replace.
        transaction.setCustomAnimations(
                AnimationResources.fragment_fade_in,
                AnimationResources.fragment_fade_out
        );
        transaction.replace(ViewIds.nav_menu_host_content_container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
        // Runs the commit now rather than on a later pass of the main loop, so the new fragment is
        // in place when run returns.
        fragmentManager.executePendingTransactions();
    }

}
