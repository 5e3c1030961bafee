/*
 * Delayed task from showLoading that shows the host's dialog. It does nothing if hideLoading has
 * already cleared it.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui;

class ProgressDialogShowTask implements Runnable {

    final ContentPresenterHostFragment host;

    ProgressDialogShowTask(ContentPresenterHostFragment _host) {
        host = _host;
    }

    @Override
    public void run() {
        if (host.progressDialog != null) {
            host.progressDialog.show();
        }
    }
}
