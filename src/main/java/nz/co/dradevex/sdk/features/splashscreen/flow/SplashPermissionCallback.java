/*
 * Receives the result of the custom group load that completeSplash starts, and either schedules
 * navigation or shows the connection error.
 */
package nz.co.dradevex.sdk.features.splashscreen.flow;

import nz.co.dradevex.sdk.framework.customgroup.source.CustomGroupListener;

/**
 * Opens the next screen once the custom group has loaded, after the
 * remaining splash duration.
 */
class SplashPermissionCallback implements CustomGroupListener {
	final SplashPresenter presenter;

	SplashPermissionCallback(SplashPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess() {
		// Clearing busy lets completeSplash start a new load; each of the three outcomes clears
		// it.
		presenter.busy = false;

		/* end splash screen */
		int pause = (int) Math.max(0, presenter.splashDuration - (presenter.deviceState.getTimeMillis() - presenter.startTime));
		// pause is what remains of splashDuration since startTime. With 1500 ms and 400 ms elapsed
		// it waits 1100 ms; with 2000 ms elapsed, max gives 0.
		presenter.handler.executeDelayed(new SplashNavigationRunnable(this), pause);
	}

	@Override
	public void onFailure() {
		presenter.busy = false;

		// After a failure or a cancel, onNetworkAvailable can hide this message and retry through
		// proceedIfReady, which reaches completeSplash again because busy is now false.
		presenter.proxy.hideProgress();
		presenter.proxy.showNoConnection();
	}

	@Override
	public void onCancel() {
		presenter.busy = false;

		presenter.proxy.hideProgress();
		presenter.proxy.showNoConnection();
	}
}
