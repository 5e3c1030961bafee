package nz.co.dradevex.sdk.features.splashscreen.flow;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import nz.co.dradevex.sdk.framework.customgroup.source.CustomGroupSource;
import nz.co.dradevex.sdk.framework.device.api.DeviceInfo;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.features.model.FeatureFlag;
import nz.co.dradevex.sdk.framework.location.resolution.LocationResolver;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.network.client.api.AuthSession;
import nz.co.dradevex.sdk.framework.permission.gateway.PermissionGateway;
import nz.co.dradevex.sdk.framework.preferences.api.PreferencesStore;
import nz.co.dradevex.sdk.framework.proxy.ProxyHolder;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.threading.api.Executor;

/**
 * Presenter of the splash screen. Plays the splash video when the
 * VideoSplash feature is enabled, checks the connection and the location
 * prerequisites, then opens the next screen.
 */
public class SplashPresenter extends ProxyHolder<SplashView> {

	/* stores the timestamp, when we have entered splash screen */
	long startTime;
	/**
	 * Minimum splash time in milliseconds; it is replaced by the video duration when VideoSplash
	 * is enabled.
	 */
	long splashDuration = 1500;
	
	/* State of splash screen */
	private boolean permissionsResolved;
	/**
	 * True while a custom group load is pending; completeSplash ignores calls until
	 * SplashPermissionCallback clears it.
	 */
	boolean busy;
	private boolean readyToProceed;	

	private final Logger logger;
	LocationResolver locationClient;
	final CustomGroupSource pageHistory;
	/* FeatureFlags controlling the application behaviour */
	final FeatureProvider featureFlags;

	final DeviceInfo deviceState;
	private final AuthSession networkClient;
	final Context context;
	private final PermissionGateway permissions;
	final Executor handler;
	private final PreferencesStore preferences;
	private final ResourceProvider resources;
	/**
	 * A weak reference, so the presenter does not keep the activity alive; get() may return null
	 * once the activity is gone.
	 */
	private WeakReference<AppCompatActivity> activityRef;


	public SplashPresenter(ResourceProvider resources, CustomGroupSource pageHistory,
						   FeatureProvider config, DeviceInfo deviceState,
						   AuthSession networkClient, Logger logger,
						   Context context, PermissionGateway permissions,
						   Executor handler, PreferencesStore preferences) {
		super(SplashView.class, resources);

		this.pageHistory = pageHistory;
		this.featureFlags = config;
		this.deviceState = deviceState;
		this.networkClient = networkClient;
		this.logger = logger;
		this.context = context;
		this.permissions = permissions;
		this.resources = resources;
		this.handler = handler;
		this.preferences = preferences;
	}

	public void start(SplashView view, AppCompatActivity activity, LocationResolver resolver) {
		setProxy(view);
		this.activityRef = new WeakReference<>(activity);
		this.locationClient = resolver;

		// Without a video the splash can go on at once; with a video it waits for onVideoFinished.
		readyToProceed = !featureFlags.isFeatureEnabled(FeatureFlag.VideoSplash);

		// The start time is taken before the video starts, so the remaining pause is counted from
		// here.
		startTime = deviceState.getTimeMillis();
		if (featureFlags.isFeatureEnabled(FeatureFlag.VideoSplash)) {
			splashDuration = featureFlags.getVideoSplash().getTimestamp();
			proxy.playVideo(featureFlags.getVideoSplash().getName());
		} else {
			proxy.showCustomContent();
			proceedIfReady();
		}
	}


	/**
	 * Hides the splash video and proceeds when all prerequisites are met.
	 */
	public void onVideoFinished() {
		proxy.showCustomContent();

		readyToProceed = true;

		proceedIfReady();
	}

	/**
	 * Continues once the connection error is shown and the session is available again.
	 */
	public void onNetworkAvailable() {
		// Acts only while the connection error is shown, so a network change during other steps
		// does not restart the flow.
		if (networkClient.isNetworkConnected()) {
			if (proxy.isNoConnectionVisible()) {
				proxy.hideNoConnection();
				proceedIfReady();
			}
		}
	}


	/**
	 * Wait for specified period, then complete the splash screen
	 * @param pause time to wait.
	 */
	public void continueAfterDelay(int pause) {
		proxy.hidePermissionScreen();
		// After pause milliseconds, SplashContinueRunnable calls completeSplash.
		handler.executeDelayed(new SplashContinueRunnable(this), pause);
	}

	/**
	 * Requests LOCATION permission from application.
	 * When permission has been previously granted, check for device
	 * location settings.
	 */
	public void requestLocationPermission() {
		proxy.hidePermissionScreen();

		if (!permissions.hasPermission(
				Manifest.permission.ACCESS_FINE_LOCATION)) {
			// Request code 888 has to match the case in onRequestPermissionsResult.
			permissions.requestPermissions(activityRef.get(),
					new String[] { Manifest.permission.ACCESS_FINE_LOCATION },
					888);
		} else {
			requestLocationSettings();
		}
	}


	public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
		switch (requestCode) {
			case 888: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// permission was granted
					requestLocationSettings();

				} else {
					// permission denied
					completeSplash();
				}
			}
		}
	}

	/**
	 * A bluetooth enable result (777), any other code or a declined settings request completes the
	 * splash right away.
	 */
	public void onActivityResult(int requestCode, int resultCode) {
		/* an accepted location settings request still needs bluetooth
		 * before the splash screen completes */
		if (requestCode != 8000
				|| resultCode != Activity.RESULT_OK
				|| ensureBluetoothEnabled()) {
			completeSplash();
		}
	}

	/** Simple logic to determine, when all prerequisites for ending of
	 * splash screen has been met.
	 */
	private void proceedIfReady() {
		// Does nothing until readyToProceed is set. Location setup is shown only with RallaVo
		// enabled and Bluetooth LE present, and only before completeSplash has run.
		if (readyToProceed) {
			// Stops at the connection error; onNetworkAvailable resumes from here.
			if (!networkClient.isNetworkConnected()) {
				proxy.showNoConnection();

			} else if (featureFlags.isFeatureEnabled(FeatureFlag.RallaVo)
					&& deviceState.hasBluetoothLe()
					&& !permissionsResolved
					&& (!permissions.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
					|| !locationClient.isConnected()
					|| !deviceState.isBluetoothEnabled())) {

				/* location and bluetooth prerequisites are not yet resolved */
				proxy.showPermissionScreen();
			} else {
				/* all conditions met, exit the splash screen */
				completeSplash();
			}
		}
	}


	/** Splash screen is finished. Store whether location permission, location
	 * and bluetooth are available, then load the custom group, one load at a time.
	 */
	final void completeSplash() {

		// Only one custom group load runs at a time; calls made while busy are dropped.
		if (!busy) {
			if (permissions.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
					&& locationClient.isConnected() && deviceState.isBluetoothEnabled()) {

				// The stored flag is true only when permission, the location connection and
				// bluetooth are all available at this moment.
				preferences.putBoolean("All.Zta.Permissions.Enabled", true);

			} else {

				preferences.putBoolean("All.Zta.Permissions.Enabled", false);
			}

			// Keeps proceedIfReady from showing location setup again.
			permissionsResolved =  true;
			busy = true;

			// Results arrive at SplashPermissionCallback, which clears busy on success, failure or
			// cancel.
			pageHistory.loadMenu(new SplashPermissionCallback(this));
		}
	}


	/** Checks the location settings once location permission is granted.
	 */
	private void requestLocationSettings() {

		// LocationSettingsCallback completes the splash on ready or on failure.
		locationClient.addCallback(new LocationSettingsCallback(this));
	}

	/**
	 * Check that bluetooth is enabled before proceeding to main screen
	 */
	final boolean ensureBluetoothEnabled() {
		if (!deviceState.isBluetoothEnabled()) {
			Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			// Returns false so callers wait; the 777 result comes back through onActivityResult,
			// which then completes the splash.
			proxy.startActivityForResult(enableBTIntent, 777);
			return false;
		}

		return true;

	}
}
