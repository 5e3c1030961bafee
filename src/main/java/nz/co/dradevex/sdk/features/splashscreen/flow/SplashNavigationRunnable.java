/*
 * Runs once the custom group has loaded and the remaining splash time has passed, and moves from
 * the splash screen to the first app screen. It reaches the presenter's proxy, feature flags,
 * context and page history through the parent SplashPermissionCallback. It opens the panorama
 * screen when that flag is on, otherwise the content presenter, and then finishes the splash
 * activity.
 */
package nz.co.dradevex.sdk.features.splashscreen.flow;

import android.content.Intent;
import android.os.Bundle;

import nz.co.dradevex.sdk.features.panorama.ui.PanoramaActivity;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.framework.features.model.FeatureFlag;

class SplashNavigationRunnable implements Runnable {
    final SplashPermissionCallback parent;

    SplashNavigationRunnable(SplashPermissionCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {

        // The progress shown during the load is hidden before the next screen starts.
        parent.presenter.proxy.hideProgress();

        // Switch to the next activity
        // If Panorama is enabled, delegate to panorama, otherwise open the content presenter
        if (parent.presenter.featureFlags.isFeatureEnabled(FeatureFlag.Panorama)) {
            parent.presenter.proxy.startActivity(new Intent(parent.presenter.context, PanoramaActivity
                    .class));
        } else {
            // The homepage arguments from the custom menu get the loaded custom group and entity
            // added under the keys custom_group and entity before they go into the intent.
            Bundle extras = parent.presenter.featureFlags.getCustomMenu().getHomepageArgs();
            extras.putParcelable("custom_group",
                    parent.presenter.pageHistory.getCustomGroup());
            extras.putParcelable("entity",
                    parent.presenter.pageHistory.getEntity());
            parent.presenter.proxy.startActivity(new Intent(
                    parent.presenter.context, ContentPresenterActivity.class)
                    .putExtras(extras));
        }

        // Both branches end here, so the splash screen is finished after the next screen is
        // started.
        parent.presenter.proxy.finish();
    }
}
