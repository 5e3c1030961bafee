/*
 * When the user cancels the loading dialog, asks the host's presenter to cancel loading, unless
 * the presenter has been released.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.ui;

import nz.co.dradevex.sdk.views.CancelCallback;

class ProgressDialogCancelListener implements CancelCallback {

    final ContentPresenterHostFragment host;

    ProgressDialogCancelListener(ContentPresenterHostFragment _host) {
        host = _host;
    }

    @Override
    public void onCancel() {
        if (host.presenter != null) {
            host.presenter.cancelLoading();
        }
    }
}
