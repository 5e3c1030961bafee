/*
 * Adapts `BootstrapLauncherActivity` to `LauncherView` by sending `startActivity` and `finish`
 * straight to the wrapped activity.
 */
package nz.co.dradevex.sdk.framework.bootstraplauncher.ui;

import android.content.Intent;

import nz.co.dradevex.sdk.framework.bootstraplauncher.presenter.LauncherView;

class LauncherViewImpl implements LauncherView {
    final BootstrapLauncherActivity activity;

    LauncherViewImpl(BootstrapLauncherActivity activity) {

        this.activity = activity;
    }

    @Override
    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    @Override
    public void finish() {
        activity.finish();
    }
}
