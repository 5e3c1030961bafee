/*
 * Slides the activity toolbar out when the pager's system UI enters low-profile mode, and back in
 * otherwise, so the toolbar follows each toggleSystemUi call.
 */
package nz.co.dradevex.sdk.activities;

import android.view.View;

import nz.co.dradevex.sdk.ui.ViewUtils;

class ImageSystemUiListener implements View.OnSystemUiVisibilityChangeListener {

    final ModuleImageFullScreenActivity activity;

    ImageSystemUiListener(ModuleImageFullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0) {
            ViewUtils.slideToolbarOut(activity.mToolbar, 300, 0).start();
        } else {
            ViewUtils.slideToolbarIn(activity.mToolbar, 300, 0).start();
        }
    }
}
