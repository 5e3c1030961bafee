/*
 * Hides the fragment's logo when the executor runs it after the delay set in initViews.
 */
package nz.co.dradevex.sdk.features.panorama.ui;

class PanoramaHideLogoRunnable implements Runnable {
    final PanoramaFragment fragment;

    PanoramaHideLogoRunnable(PanoramaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.hideLogo();
    }
}
