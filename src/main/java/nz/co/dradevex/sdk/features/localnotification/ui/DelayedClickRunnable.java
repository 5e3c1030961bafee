/*
 * Runs after the tap delay set by RootClickListener and starts loadAndOpenEntity. It is skipped
 * when the presenter is null.
 */
package nz.co.dradevex.sdk.features.localnotification.ui;

class DelayedClickRunnable implements Runnable {

	final RootClickListener clickListener;

	DelayedClickRunnable(RootClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		if (clickListener.fragment.presenter != null)
			clickListener.fragment.presenter.loadAndOpenEntity();
	}
}
