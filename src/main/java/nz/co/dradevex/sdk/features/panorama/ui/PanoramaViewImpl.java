/*
 * Carries out presenter requests on the fragment's views and activity.
 */
package nz.co.dradevex.sdk.features.panorama.ui;

import android.content.Intent;
import android.os.Bundle;

import nz.co.dradevex.sdk.features.panorama.presenter.PanoramaView;

class PanoramaViewImpl implements PanoramaView {
    final PanoramaFragment fragment;

    PanoramaViewImpl(PanoramaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void scrollToPosition(int position) {
        // The value is a relative horizontal pixel offset rather than an adapter position, which
        // is why it goes to scrollBy.
        fragment.contentView.scrollBy(position, 0);
    }

    @Override
    public void updateHeader(Bundle args) {
        fragment.headerView.applyArguments(args);
    }

    @Override
    public void launchIntent(Intent intent, boolean finishActivity) {
        fragment.startActivity(intent);

        // Set by openContent, so leaving for content also closes the panorama screen.
        if (finishActivity) {
            fragment.getActivity().finish();
        }
    }
}
