/*
 * Receives the outcome of a location request: ready, a Status that needs resolving, or failure.
 */
package nz.co.dradevex.sdk.framework.location.resolution;

import com.google.android.gms.common.api.Status;

public interface LocationCallback
{
    void onLocationReady();

    void onResolutionRequired(Status status);

    void onLocationFailed();
}
