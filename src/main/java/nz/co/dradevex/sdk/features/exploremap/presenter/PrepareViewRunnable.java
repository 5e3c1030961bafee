/*
 * Posted by onMarkerClick when the panel is not collapsed, so marker focus preparation goes
 * through the main thread executor.
 */
package nz.co.dradevex.sdk.features.exploremap.presenter;

class PrepareViewRunnable implements Runnable {
    final ExploreMapPresenter presenter;

    PrepareViewRunnable(ExploreMapPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.proxy.prepareMarkerFocus();
    }
}
