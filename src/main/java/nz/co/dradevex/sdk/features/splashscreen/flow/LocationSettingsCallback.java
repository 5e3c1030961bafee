package nz.co.dradevex.sdk.features.splashscreen.flow;

import com.google.android.gms.common.api.Status;

import nz.co.dradevex.sdk.framework.location.resolution.LocationCallback;

/** Completes the splash screen when location and bluetooth have been
 * improved and accepted by the user.
 */
class LocationSettingsCallback implements LocationCallback {
	final SplashPresenter presenter;

	LocationSettingsCallback(SplashPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onLocationReady() {
		// If bluetooth is off, an enable request opens and completion waits for onActivityResult.
		boolean isBluetoothEnable= presenter.ensureBluetoothEnabled();
		if (isBluetoothEnable) {
			presenter.completeSplash();
		}
	}

	@Override
	public void onResolutionRequired(Status status) {
		/* try to improve the location settings */
		presenter.locationClient.onResolutionResult(status);
	}

	@Override
	public void onLocationFailed() {
		// A failure still completes the splash; the stored permission flag then becomes false.
		presenter.completeSplash();
	}
}
