/*
 * Task that continueAfterDelay schedules on the executor so completeSplash runs after the given
 * pause.
 */
package nz.co.dradevex.sdk.features.splashscreen.flow;

/**
 * Complete splash in call-back
 */
class SplashContinueRunnable implements Runnable{
	final SplashPresenter presenter;

	SplashContinueRunnable(SplashPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void run() {
		presenter.completeSplash();
	}
}
