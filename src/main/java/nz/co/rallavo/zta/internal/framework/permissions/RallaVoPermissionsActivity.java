/*
 * Takes the user through each unmet system requirement reported by SystemRequirementsHelper, one
 * request at a time. When done, it finishes with RESULT_OK if nothing was refused, or
 * RESULT_CANCELED otherwise. onCreate loads the requirements into a stack. processNextRequirement
 * pops one and starts the matching request, and requestInFlight blocks overlapping requests. The
 * permission, activity-result and location-settings callbacks record refusals in
 * failedRequirements and clear the flag. onResume and the location-settings paths call
 * processNextRequirement again to continue.
 */
package nz.co.rallavo.zta.internal.framework.permissions;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.IntentSender;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

import nz.co.rallavo.shared.utils.RallaVoLog;
import nz.co.rallavo.zta.R;
import nz.co.rallavo.zta.system.Requirement;
import nz.co.rallavo.zta.system.SystemRequirementsHelper;

/**
 * Displays permission request dialogs for the user to enable requirements like Bluetooth, location services etc.
 */
public class RallaVoPermissionsActivity extends AppCompatActivity {

    private final static String TAG = RallaVoPermissionsActivity.class.getSimpleName();

    private static final int LOCATION_PERMISSION_REQUEST_CODE = 6;
    private static final int BLUETOOTH_REQUEST_CODE = 7;
    /**
     * The three request codes only need to be distinct, so that onRequestPermissionsResult and
     * onActivityResult can tell which request a result belongs to.
     */
    private static final int LOCATION_SETTINGS_REQUEST_CODE = 8;

    private static String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};

    private Stack<Requirement> pendingRequirements = new Stack<>();
    private List<Requirement> failedRequirements = new ArrayList<>();

    /**
     * Set from the moment a requirement is popped until its result callback clears it. While it is
     * set, processNextRequirement does nothing, so a resume while a request is open does not start
     * a second one.
     */
    private boolean requestInFlight = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tk_permissions_activity);

        List<Requirement> outstandingRequirements = SystemRequirementsHelper.checkRequirements(this);

        // Store the outstanding permissions as a stack as we will be handling and popping each one off in the stack.
        Collections.reverse(outstandingRequirements);
        // Reversing first puts the helper's first requirement on top: the list [A, B, C] becomes
        // [C, B, A], and pushing those in order leaves A to be popped first.
        pendingRequirements.addAll(outstandingRequirements);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume tries to move on to the next requirement, including the first resume after
        // onCreate.
        processNextRequirement();
    }

    /**
     * Parses the requirements stack and processes the top of the list; or finishes this activity with a result.
     */
    final void processNextRequirement() {
        // Once we have processed all the requirements, return out of this activity.
        if (pendingRequirements.isEmpty()) {

            // The result depends only on failedRequirements, so an empty initial list finishes at
            // once with RESULT_OK.
            if (failedRequirements.isEmpty()) {
                setResult(Activity.RESULT_OK);
            } else {
                setResult(Activity.RESULT_CANCELED);
            }

            finishActivity();
        } else {
            // Wait until the current request has been processed before attempting further ones.
            if (!requestInFlight) {
                requestInFlight = true;
                Requirement requirement = pendingRequirements.pop();

                switch (requirement) {
                    case LOCATION_PERMISSION:
                        requestLocationPermission();
                        break;
                    case BLUETOOTH_DISABLED:
                        requestBluetoothEnable();
                        break;
                    case LOCATION_DISABLED:
                        requestLocationSettings();
                        break;
                    default:
                        // not handled
                        break;
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST_CODE:
                // An empty grantResults array counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    RallaVoLog.v("Location permission granted.");
                } else {
                    RallaVoLog.e("Location permission has been denied.");
                    failedRequirements.add(Requirement.LOCATION_PERMISSION);
                    setResult(Activity.RESULT_CANCELED);
                    // A denied location permission ends the activity at once with RESULT_CANCELED,
                    // and any remaining requirements are not processed.
                    finishActivity();
                    break;
                }

                // On a grant only the flag is cleared; the next requirement starts on a later
                // processNextRequirement call, such as the one in onResume.
                requestInFlight = false;
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case BLUETOOTH_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    RallaVoLog.v("Bluetooth has been enabled.");
                } else {
                    RallaVoLog.v("Bluetooth request has been denied.");
                    failedRequirements.add(Requirement.BLUETOOTH_DISABLED);
                }

                // As with the permission result, the next requirement waits for a later
                // processNextRequirement call, while the location-settings case below continues
                // directly.
                requestInFlight = false;
                break;
            case LOCATION_SETTINGS_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    RallaVoLog.v("Location services have been enabled.");
                } else {
                    RallaVoLog.e("Location services request has been denied.");
                    failedRequirements.add(Requirement.LOCATION_DISABLED);
                }

                requestInFlight = false;
                processNextRequirement();
                break;
        }
    }

    private void requestBluetoothEnable() {
        RallaVoLog.v("Requesting user to enable Bluetooth.");

        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBtIntent, BLUETOOTH_REQUEST_CODE);
    }

    private void requestLocationPermission() {
        RallaVoLog.v("Requesting location permissions.");
        ActivityCompat.requestPermissions(
                this,
                LOCATION_PERMISSIONS,
                LOCATION_PERMISSION_REQUEST_CODE
        );
    }

    private void requestLocationSettings() {
        RallaVoLog.v("Requesting user to enable location services.");

        // A new client is built and connected on each call, and it is disconnected when the
        // settings result arrives.
        final GoogleApiClient client = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .build();

        client.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true);

        // checkLocationSettings only reports whether the device settings meet the request; the
        // dialog for changing them comes from startResolutionForResult below.
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(client, builder.build());

        result.setResultCallback(
                new ResultCallback<LocationSettingsResult>() {
                    @Override
                    public void onResult(LocationSettingsResult result) {
                        handleSettingsResult(result);
                    }

                    public void handleSettingsResult(LocationSettingsResult result) {
                        final Status status = result.getStatus();

                        client.disconnect();

                        switch (status.getStatusCode()) {
                            case LocationSettingsStatusCodes.SUCCESS:
                                requestInFlight = false;
                                // The settings are already met, so there is nothing to show and
                                // the flow goes straight on to the next requirement.
                                processNextRequirement();
                                break;
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    // The user's answer comes back through onActivityResult with
                                    // LOCATION_SETTINGS_REQUEST_CODE, which records any refusal
                                    // and continues.
                                    status.startResolutionForResult(RallaVoPermissionsActivity.this, LOCATION_SETTINGS_REQUEST_CODE);
                                } catch (IntentSender.SendIntentException ignored) {
                                    // If the dialog cannot be launched, the requirement counts as
                                    // failed and processing continues rather than waiting for a
                                    // result that will never arrive.
                                    RallaVoLog.e("Location services request could not be shown.");
                                    failedRequirements.add(Requirement.LOCATION_DISABLED);
                                    requestInFlight = false;
                                    processNextRequirement();
                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                // Location settings are not satisfied. However, we have no way to fix the
                                // settings so we won't show the dialog.
                                finishActivity();
                                break;
                        }
                    }
                });
    }

    final void finishActivity() {
        finish();
        // Passing 0 for both animations removes the transition, so the activity closes without an
        // exit animation.
        overridePendingTransition(0, 0);
    }
}
