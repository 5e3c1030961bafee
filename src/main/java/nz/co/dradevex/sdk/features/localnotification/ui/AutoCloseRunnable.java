/*
 * Posted by FragmentView.scheduleAutoClose. When the delay ends it runs openEntity, unless the
 * fragment has already dropped its presenter.
 */
package nz.co.dradevex.sdk.features.localnotification.ui;

class AutoCloseRunnable implements Runnable {

    final FragmentView view;

    AutoCloseRunnable(FragmentView view) {
        this.view = view;
    }

    @Override
	public void run() {
		if (view.fragment.presenter != null) {
			view.fragment.presenter.openEntity();
		}
	}

}
