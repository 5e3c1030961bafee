/*
 * Builds a maps directions link from the device's current position to the tapped module, then
 * opens it with a view intent. The module is captured in the constructor. The holder is read again
 * at run time only to get its context.
 */
package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.models.module.Module;

class DirectionsTask implements Runnable {

    final DelayedDirectionsClickListener listener;
    final Module module;

    DirectionsTask(DelayedDirectionsClickListener listener) {
        this.listener = listener;
        // Captured during the click, so rebinding the holder during the delay does not change the
        // destination.
        module = listener.holder.module;
    }

    @Override
    public void run() {
        LatLng current = SdkApplication.getComponent().getLocationResolver().getLatLng();
        // With no known current position, nothing is opened and the tap is dropped.
        if (current != null) {
            // Directions from the user's position to the module's location
            String url = "http://maps.google.com/maps?saddr=" + current.latitude + "," + current.longitude +
                    "&daddr=" + module.getLatitude() + "," + module.getLongitude() + " (" + Uri.encode(module.getParent().getName()) + ")";
            // The link puts the current position in saddr and the module's coordinates in daddr.
            // It labels the destination with the parent's name: a parent named "Town Hall" gives
            // "(Town%20Hall)". Only the name is percent-encoded, not the coordinates or the space
            // before the bracket.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            listener.holder.itemView.getContext().startActivity(intent);
        }
    }

}
