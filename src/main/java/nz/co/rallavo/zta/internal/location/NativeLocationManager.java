package nz.co.rallavo.zta.internal.location;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import nz.co.rallavo.shared.eventbus.providers.contracts.EventBusProvider;
import nz.co.rallavo.shared.eventbus.providers.contracts.EventBusSubscriber;
import nz.co.rallavo.shared.utils.RallaVoLog;
import nz.co.rallavo.zta.internal.support.TransitionEvent;
import nz.co.rallavo.zta.internal.support.RallaVoComponentHolder;

/**
 * Wraps the fused location and geofencing APIs. Geofence changes made while location is
 * unavailable or the client is disconnected are queued and applied once a usable connection
 * exists.
 */
public class NativeLocationManager implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, ResultCallback<Status>, LocationListener,
        EventBusSubscriber, ILocationManager {
    protected static final String TAG = "NativeLocationManager";

    public static final int UPDATE_INTERVAL_IN_SECONDS = 10;
    public static final int MILLISECONDS_PER_SECOND = 1000;

    // Maximum amount of time since the last location fix.
    private static final int MAX_LOCATION_TIME_DELTA_MS = 1000 * 60 * 2;

    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    private Location lastLocation = null;
    private LocationEventListener listener;

    private PendingIntent geofencePendingIntent;

    private int locationPriority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
    /**
     * 10 * 1000 = 10000 ms between requested updates until setLocationPriority changes it.
     */
    private long updateIntervalMs = UPDATE_INTERVAL_IN_SECONDS * MILLISECONDS_PER_SECOND;

    private WeakReference<Context> contextRef;

    private final EventBusProvider eventBus;

    // List of geofences pending registration. This list will be flushed once
    // location updates have been established.
    private List<Geofence> pendingGeofences = new ArrayList<>();

    // List of geofences that need to be unregistered.
    private List<String> geofencesToRemove = new ArrayList<>();

    // Record of the currently registered geofences with Google.
    private List<String> registeredGeofenceIds = new ArrayList<>();

    private ILocationManagerDelegate delegate;

    public NativeLocationManager(Context context) {
        this.contextRef = new WeakReference<>(context);
        this.googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

        this.eventBus = RallaVoComponentHolder.getComponent().getEventBusProvider();
    }

    /**
     * Connecting is asynchronous. The rest of the setup happens in onConnected.
     */
    public void start(LocationEventListener listener) {
        this.listener = listener;

        // Check for permissions.
        int permissionState = ContextCompat.checkSelfPermission(contextRef.get(), Manifest.permission.ACCESS_FINE_LOCATION);
        // Without fine location the listener is told and no connection is attempted. start must be
        // called again once permission is granted.
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            this.listener.onPermissionRequired(Manifest.permission.ACCESS_FINE_LOCATION);
            return;
        }

        if (!isConnected()) {
            Context context = contextRef.get();

            if (context != null && googleApiClient != null) {
                googleApiClient.connect();
            }
        }
    }

    public void stop() {
        // Geofence removal must be issued while the client is still connected, so it comes before
        // disconnect.
        if (isConnected()) {
            if (!registeredGeofenceIds.isEmpty()) {
                LocationServices.GeofencingApi.removeGeofences(googleApiClient, registeredGeofenceIds)
                        .setResultCallback(this);
            }

            googleApiClient.disconnect();
            unsubscribeFromEventBus();
            // listener is only cleared when connected. After a stop while disconnected, the old
            // listener still gets callbacks.
            listener = null;
        }
    }

    private boolean isLocationServiceAvailable() {
        boolean locationAvailable = false;
        if (googleApiClient != null && googleApiClient.isConnected()) {
            locationAvailable = LocationServices.FusedLocationApi.getLocationAvailability(googleApiClient).isLocationAvailable();
        }

        return locationAvailable;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        listener.onLocationServicesUnavailable();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Subscribe first so TransitionEvents reach onEvent while connected.
        subscribeToEventBus();

        // Store the last location that we have.
        this.lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);

        // Start presenting live location updates.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(locationPriority);
        locationRequest.setInterval(updateIntervalMs);
        // Updates are requested even when location is disabled, so a later fix can still trigger
        // the flush in onLocationChanged.
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);

        // Check to see if location services are available.
        if (!isLocationServiceAvailable()) {
            listener.onLocationServicesDisabled();
            // Queued geofences stay queued here and are flushed by the next accepted location
            // update.
            return;
        }

        flushPendingGeofences();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // onConnected subscribes again when the connection comes back.
        unsubscribeFromEventBus();
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location == null) {
            return;
        }

        // Check to see if this new location is better than the last one.
        if (isBetterLocation(location, lastLocation)) {
            // Store the new location.
            this.lastLocation = location;

            this.listener.onLocationUpdate();

            // Apply any pending geofence registrations and removals.
            flushPendingGeofences();
        }

    }

    public boolean isConnected() {
        return googleApiClient != null && googleApiClient.isConnected();
    }

    public Location getLocation() {
        return lastLocation;
    }

    public void setDelegate(ILocationManagerDelegate delegate) {
        this.delegate = delegate;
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
        // Example: a 150000 ms delta is significantly newer, and -150000 ms is significantly
        // older.
        boolean isSignificantlyNewer = timeDelta > MAX_LOCATION_TIME_DELTA_MS;
        boolean isSignificantlyOlder = timeDelta < -MAX_LOCATION_TIME_DELTA_MS;
        boolean isNewer = timeDelta > 0;

        // If it's been more than two minutes since the current location, use the new location
        // because the user has likely moved
        if (isSignificantlyNewer) {
            return true;
        }
        // If the new location is more than two minutes older, it must be worse
        else if (isSignificantlyOlder) {
            return false;
        }

        // Check whether the new location fix is more or less accurate
        int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;
        // A fix more than 200 m worse in accuracy is only accepted if it passes the time checks
        // above or the same-provider rule is not needed.
        boolean isSignificantlyLessAccurate = accuracyDelta > 200;

        // Check if the old and new location are from the same provider
        boolean isFromSameProvider = equalsNullSafe(location.getProvider(),
                currentBestLocation.getProvider());

        // Determine location quality using a combination of timeliness and accuracy
        if (isMoreAccurate) {
            return true;
        } else if (isNewer && !isLessAccurate) {
            return true;
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            return true;
        }

        return false;
    }

    /**
     * Null-safe comparison of two strings
     */
    private boolean equalsNullSafe(String string1, String string2) {
        return (string1 == null) ? (string2 == null) : string1.equals(string2);
    }

    /**
     * updateInterval is used as milliseconds. locationRequest must already exist, which means
     * onConnected has run.
     */
    public void setLocationPriority(int updateInterval, int priority) {
        updateIntervalMs = updateInterval;
        locationPriority = priority;

        // Updates are removed and requested again so the new interval and priority take effect.
        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        locationRequest.setInterval(updateIntervalMs);
        locationRequest.setPriority(locationPriority);
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
    }

    /**
     * Results of geofence add and remove calls are not checked.
     */
    @Override
    public void onResult(Status status) {

    }

    @Override
    public void subscribeToEventBus() {
        eventBus.subscribe(this);
    }

    @Override
    public void unsubscribeFromEventBus() {
        eventBus.unsubscribe(this);
    }

    @Override
    public void addGeofence(long geofenceId, LatLng geofencePosition, float transitionRadiusInMeters) {
        // Build the geofence.
        Geofence geofence = new Geofence.Builder()
                .setRequestId(String.valueOf(geofenceId))
                .setCircularRegion(geofencePosition.latitude, geofencePosition.longitude, transitionRadiusInMeters)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                .build();

        // Keep track of all the registered Geofence ids.
        registeredGeofenceIds.add(String.valueOf(geofenceId));

        if (!isLocationServiceAvailable()) {
            pendingGeofences.add(geofence);
        } else {
            List<Geofence> geofenceList = new ArrayList<>();
            geofenceList.add(geofence);

            // Add the new geofence to the Geofencing API.
            GeofencingRequest.Builder geofencingRequest = new GeofencingRequest.Builder();
            // A geofence the device is already inside fires an enter right away.
            geofencingRequest.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
            geofencingRequest.addGeofences(geofenceList);

            // Register the geofence.
            try {
                LocationServices.GeofencingApi.addGeofences(
                        googleApiClient,
                        geofencingRequest.build(),
                        getGeofencePendingIntent())
                        .setResultCallback(this);
            } catch (SecurityException e) {
                RallaVoLog.e("ACCESS_FINE_LOCATION permission required for geofence monitoring.");
            }
        }
    }

    @Override
    public void removeGeofence(long geofenceId) {
        final String requestId = String.valueOf(geofenceId);

        // A geofence still waiting for registration is dropped from the pending list.
        for (int i = pendingGeofences.size() - 1; i >= 0; i--) {
            if (requestId.equals(pendingGeofences.get(i).getRequestId())) {
                pendingGeofences.remove(i);
            }
        }

        // Do this on the next re-connection.
        if (!googleApiClient.isConnected()) {
            // Queued removals are applied by flushPendingGeofences.
            geofencesToRemove.add(requestId);
        } else {
            // Ids never recorded by addGeofence are ignored when connected.
            if (registeredGeofenceIds.contains(requestId)) {
                List<String> geofenceToRemove = new ArrayList<>();
                geofenceToRemove.add(requestId);

                LocationServices.GeofencingApi.removeGeofences(googleApiClient, geofenceToRemove);

                registeredGeofenceIds.remove(requestId);
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(TransitionEvent transitionEvent) {
        try {
            // Non-numeric owner ids throw here and the event is dropped along with any delegate
            // exception.
            long geofenceId = Long.valueOf(transitionEvent.getOwnerId());

            switch (transitionEvent.getTransition()) {
                case Geofence.GEOFENCE_TRANSITION_ENTER:
                    if (delegate != null) {
                        delegate.onGeofenceEntered(geofenceId);
                    }
                    break;
                case Geofence.GEOFENCE_TRANSITION_EXIT:
                    if (delegate != null) {
                        delegate.onGeofenceExited(geofenceId);
                    }
                    break;
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Removes the geofences queued for removal and adds the pending geofences to the Google Play Service's
     * geofencing API.
     */
    private void flushPendingGeofences() {
        // Removals go before additions, so an id queued for both removal and re-adding ends up
        // registered.
        if (!geofencesToRemove.isEmpty()) {
            LocationServices.GeofencingApi.removeGeofences(googleApiClient,
                    geofencesToRemove).setResultCallback(this);
            // removeAll drops every occurrence of each queued id from the record.
            registeredGeofenceIds.removeAll(geofencesToRemove);
            geofencesToRemove.clear();
        }

        if (!pendingGeofences.isEmpty()) {
            GeofencingRequest.Builder geofencingRequest = new GeofencingRequest.Builder();
            geofencingRequest.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
            geofencingRequest.addGeofences(pendingGeofences);

            // Register the geofence.
            LocationServices.GeofencingApi.addGeofences(
                    googleApiClient,
                    geofencingRequest.build(),
                    getGeofencePendingIntent())
                    .setResultCallback(this);
            // Cleared right after the call is issued, so a failed add is not retried.
            pendingGeofences.clear();
        }
    }

    /**
     * Creates a PendingIntent for launching the geofence transitions Intent service.
     *
     * @return A PendingIntent for launching the geofence transitions Intent service
     */
    private PendingIntent getGeofencePendingIntent() {
        // Cached so every add and remove uses the same PendingIntent.
        if (geofencePendingIntent == null) {
            Context context = contextRef.get();
            if (context == null) {
                // Returns null if the context has been collected, and the PendingIntent stays
                // unset so a later call can retry.
                return null;
            }

            Intent intent = new Intent(context, NativeGeofenceTransitionsIntentService.class);

            geofencePendingIntent = PendingIntent.getService(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        return geofencePendingIntent;
    }
}
