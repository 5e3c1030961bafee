/*
 * Runs a non-sync highlights load when posted; the presenter uses it for its delayed first load.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.highlights.presenter;

class HighlightsReloadTask implements Runnable {
    final HighlightsPresenter presenter;

    HighlightsReloadTask(HighlightsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.load(false);
    }
}
