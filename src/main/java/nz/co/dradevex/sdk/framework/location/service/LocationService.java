/*
 * Tracks the device position with the fused location provider and keeps the best fix seen so far.
 * requestPermission must run first: it records the activity and source name and builds the request
 * and API client that the other calls use. startUpdates connects the client, ConnectionCallbacks
 * then registers this object for updates, and each onLocationChanged keeps a new fix only if
 * isBetterLocation prefers it, posting a LocationChangedEvent when it does. Connection failures
 * arrive through ConnectionFailedListener and may end in showErrorDialog.
 */
package nz.co.dradevex.sdk.framework.location.service;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentSender;
import android.location.Location;
import android.location.LocationManager;
import android.support.annotation.VisibleForTesting;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.model.LatLng;

import java.lang.ref.WeakReference;

import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.features.model.FeatureFlag;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.location.events.LocationChangedEvent;
import nz.co.dradevex.sdk.framework.location.resolution.LocationCallback;
import nz.co.dradevex.sdk.framework.location.resolution.LocationResolver;
import nz.co.dradevex.sdk.framework.map.building.MapBuildingController;
import nz.co.dradevex.sdk.framework.permission.gateway.PermissionGateway;

public class LocationService implements LocationListener, LocationResolver {

    /**
     * lastLocation is static, so every LocationService instance reads and replaces the same fix;
     * all reads and writes of it take this lock.
     */
    private final static Object lock = new Object();
    private static volatile Location lastLocation;

    final PermissionGateway permissions;

    /**
     * These package-visible fields are shared with the helper callbacks. apiClient,
     * locationRequest and activityRef are null until requestPermission runs, and errorDialog is
     * set by showErrorDialog and cleared by DialogKeyListener.
     */
    @VisibleForTesting
    GoogleApiClient apiClient;

    @VisibleForTesting
    Dialog errorDialog;

    @VisibleForTesting
    LocationRequest locationRequest;

    @VisibleForTesting
    WeakReference<AppCompatActivity> activityRef;

    private final Context context;
    private final EventBusApi dispatcher;
    private final MapBuildingController buildingController;
    private final FeatureProvider features;
    /**
     * Set by the latest requestPermission call and stamped on every LocationChangedEvent.
     */
    private String sourceName;

    public LocationService(
            Context context,
            EventBusApi dispatcher,
            MapBuildingController buildingController,
            FeatureProvider featureProvider,
            PermissionGateway permissionGateway) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.buildingController = buildingController;
        this.features = featureProvider;
        this.permissions = permissionGateway;
    }

    /**
     * A stored fix whose latitude or longitude is exactly 0.0 counts as no fix, so this returns
     * null until a usable update has arrived.
     */
    @Override public Location getLastLocation() {
        synchronized (lock) {
            if (lastLocation != null
                    && lastLocation.getLatitude() != 0.0
                    && lastLocation.getLongitude() != 0.0) {
                return lastLocation;
            }
            return null;
        }
    }

    @Override public LatLng getLatLng() {
        synchronized (lock) {
            if (lastLocation != null
                    && lastLocation.getLatitude() != 0.0
                    && lastLocation.getLongitude() != 0.0) {
                return new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            }
            return null;
        }
    }

    /**
     * Formats the fix as latitude;longitude;altitude followed by accuracy and speed, so latitude
     * 10.5, longitude 20.25, altitude 3.0, accuracy 8.0 and speed 0.0 give "10.5;20.25;3.0 epu=8.0
     * spd=0.0"; it returns null under the same rule as getLastLocation.
     */
    @Override public String getProviderName() {
        synchronized (lock) {
            if (lastLocation != null
                    && lastLocation.getLatitude() != 0.0
                    && lastLocation.getLongitude() != 0.0) {
                return lastLocation.getLatitude() + ";"
                        + lastLocation.getLongitude() + ";"
                        + lastLocation.getAltitude()
                        + " epu=" + lastLocation.getAccuracy()
                        + " spd=" + lastLocation.getSpeed();
            }
            return null;
        }
    }

    /** {@inheritDoc} */
    @Override public void requestPermission(String sourceName, AppCompatActivity activity) {

        this.sourceName = sourceName;
        this.activityRef = new WeakReference<>(activity);
        // Each call builds a new request and client; because the fastest interval equals the
        // normal interval, updates should come no more often than once per interval.
        this.locationRequest = LocationRequest.create();
        this.locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Five minutes
        this.locationRequest.setInterval(300000L);
        this.locationRequest.setFastestInterval(300000L);
        this.apiClient = new GoogleApiClient.Builder(activity)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(new ConnectionCallbacks(this))
                .addOnConnectionFailedListener(new ConnectionFailedListener(this))
                .build();
    }

    /**
     * Needs locationRequest and apiClient from requestPermission. The answer arrives
     * asynchronously in SettingsResultCallback, which reports ready, resolution needed or failure
     * to the given callback.
     */
    @Override public void addCallback(LocationCallback button) {
        LocationSettingsRequest.Builder permRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(this.locationRequest)
                .setAlwaysShow(true);
        LocationServices.SettingsApi.checkLocationSettings(this.apiClient, permRequest.build())
                .setResultCallback(new SettingsResultCallback(this, button));
    }

    /** {@inheritDoc} */
    @Override public void onResolutionResult(Status status) {
        // Starts the resolution carried by status on the weakly held activity with request code
        // 8000, which that activity later receives in its result callback; a collected activity or
        // a failed send ends the call quietly.
        try {
            AppCompatActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            status.startResolutionForResult(
                    activity,
                    8000);
        } catch (IntentSender.SendIntentException e) {
            // Ignored
        }
    }

    @Override public void startUpdates() {
        // This only begins connecting; updates are requested later in
        // ConnectionCallbacks.onConnected, once the connection completes.
        apiClient.connect();
    }

    @Override public void stopUpdates() {
        // A client that has not finished connecting is disconnected, so no updates are registered
        // once the pending connection would have completed.
        if (apiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
            this.apiClient.disconnect();
        } else if (apiClient.isConnecting()) {
            this.apiClient.disconnect();
        }
    }

    /** {@inheritDoc} */
    @Override public boolean isConnected() {
        // Reports only whether the GPS provider is enabled in system settings and does not look at
        // the connection state of apiClient.
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** {@inheritDoc} */
    @Override public void onLocationChanged(Location location) {
        synchronized (lock) {
            if (location != null) {
                // Each non-null update first starts the zone service when the RallaVo feature flag
                // is on and the service is not yet running, even if the fix itself is then
                // discarded.
                if (features.isFeatureEnabled(FeatureFlag.RallaVo) && !buildingController.isZoneServiceStarted()) {
                    buildingController.startZoneService();
                }
                // A rejected fix neither replaces lastLocation nor posts an event.
                if (isBetterLocation(location, lastLocation)) {
                    lastLocation = location;
                    dispatcher.post(new LocationChangedEvent(sourceName, lastLocation));
                }
            }
        }
    }

    /**
     * Determines whether one Location reading is better than the current Location fix
     *
     * @param location            The new Location that you want to evaluate
     * @param currentBestLocation The current Location fix, to which you want to compare the new one
     */
    private boolean isBetterLocation(Location location, Location currentBestLocation) {
        if (currentBestLocation == null) {
            // A new location is always better than no location
            return true;
        }

        // Check whether the new location fix is newer or older
        long timeDelta = location.getTime() - currentBestLocation.getTime();
        boolean isSignificantlyNewer = timeDelta > 2000L;
        boolean isSignificantlyOlder = timeDelta < -2000L;
        boolean isNewer = timeDelta > 0;

        // If it's been more than two seconds since the current location, use the new location
        if (isSignificantlyNewer) {
            return true;
            // If the new location is more than two seconds older, it must be worse
        } else {
            if (isSignificantlyOlder) {
                return false;
            }
        }

        // Check whether the new location fix is more or less accurate
        float accuracyDelta = location.getAccuracy() - currentBestLocation.getAccuracy();
        // Worked example: the current fix is at 10000 ms with accuracy 20 and the new fix is at
        // 11000 ms with accuracy 30. timeDelta 1000 is not beyond either 2000 ms bound,
        // accuracyDelta 10 makes the new fix less accurate but not by more than 200, and isNewer
        // is true, so the new fix is accepted only when both come from the same provider.
        boolean isLessAccurate = accuracyDelta > 0f;
        boolean isMoreAccurate = accuracyDelta < 0f;
        boolean isSignificantlyLessAccurate = accuracyDelta > 200f;

        // Check if the old and new location are from the same provider
        boolean isFromSameProvider =
                stringsEqual(location.getProvider(), currentBestLocation.getProvider());

        // Determine location quality using a combination of timeliness and accuracy
        return isMoreAccurate
                || isNewer && !isLessAccurate
                || isNewer && !isSignificantlyLessAccurate && isFromSameProvider;
    }

    /** Checks whether two possibly-null strings are equal */
    private boolean stringsEqual(String provider, String provider2) {
        return provider == null ? provider2 == null : provider.equals(provider2);
    }

    void showErrorDialog(int code) {
        AppCompatActivity activity = activityRef.get();
        // The errorDialog check stops a second dialog from stacking on one that is open;
        // DialogKeyListener clears the field when the back key is pressed.
        if (activity != null && errorDialog == null) {
            errorDialog = GooglePlayServicesUtil.getErrorDialog(
                    code, activity, 9000);
            // When no dialog is returned for the code, nothing is shown and errorDialog stays
            // null, so a later failure can try again.
            if (errorDialog != null) {
                errorDialog.setOnKeyListener(new DialogKeyListener(this));
                errorDialog.show();
                // The dialog shown above is also given to an ErrorDialogFragment, whose
                // onCreateDialog returns it, and that fragment is shown through the activity's
                // support fragment manager.
                ErrorDialogFragment errorFragment = new ErrorDialogFragment();
                errorFragment.setDialog(errorDialog);
                errorFragment.setCancelable(true);
                errorFragment.show(
                        activity.getSupportFragmentManager(), "GooglePlayServicesErrorDialogFragment");
            }
        }
    }
}
