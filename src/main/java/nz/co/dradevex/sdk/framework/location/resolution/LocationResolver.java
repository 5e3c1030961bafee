/*
 * Contract for a location source that is started and stopped around use, exposes its latest fix as
 * a Location or a LatLng, and reports to the LocationCallbacks added to it. Permission requests go
 * through an activity, and a Status can be passed back in through onResolutionResult.
 */
package nz.co.dradevex.sdk.framework.location.resolution;

import android.location.Location;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;

public interface LocationResolver
{
    void startUpdates();

    void stopUpdates();

    boolean isConnected();

    Location getLastLocation();

    void onResolutionResult(Status status);

    LatLng getLatLng();

    void addCallback(LocationCallback locationResolutionCallback);

    void requestPermission(String permission, AppCompatActivity activity);

    String getProviderName();

}
