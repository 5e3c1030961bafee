/*
 * Shifts the strip toward its start by half the screen width. For example, a width of 1080 pixels
 * gives scrollBy(-540, 0).
 */
package nz.co.dradevex.sdk.features.panorama.ui;

import nz.co.dradevex.sdk.ui.ViewUtils;

class PanoramaScrollRunnable implements Runnable {
    final PanoramaFragment fragment;

    PanoramaScrollRunnable(PanoramaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.contentView.scrollBy(-ViewUtils.getScreenWidth(fragment.getContext()) / 2, 0);
    }
}
