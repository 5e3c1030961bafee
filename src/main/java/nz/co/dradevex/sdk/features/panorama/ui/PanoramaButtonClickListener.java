/*
 * Routes clicks on the panorama button: startup mode opens content, other modes open the web site,
 * and nothing happens once the presenter is gone.
 */
package nz.co.dradevex.sdk.features.panorama.ui;

import android.view.View;

class PanoramaButtonClickListener implements View.OnClickListener {
    final PanoramaFragment fragment;

    PanoramaButtonClickListener(PanoramaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.presenter != null) {
            if (fragment.startupMode) {
                fragment.presenter.openContent();
            } else {
                fragment.presenter.openWebSite();
            }
        }
    }
}
