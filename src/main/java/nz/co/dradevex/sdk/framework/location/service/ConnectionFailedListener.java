/*
 * Handles a failed Google API client connection for LocationService: while the activity is still
 * alive, it starts the resolution flow when one exists and otherwise asks the service to show its
 * error dialog.
 */
package nz.co.dradevex.sdk.framework.location.service;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

    final LocationService service;

    ConnectionFailedListener(LocationService service) {
        this.service = service;
    }

    @Override public void onConnectionFailed(ConnectionResult result) {
        // The activity is held weakly, so a failure that arrives after the activity has been
        // collected is dropped silently.
        Activity activity = service.activityRef.get();
        if (activity != null) {
            if (result.hasResolution()) {
                try {
                    result.startResolutionForResult(activity, 9000);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else {
                service.showErrorDialog(result.getErrorCode());
            }
        }
    }
}
