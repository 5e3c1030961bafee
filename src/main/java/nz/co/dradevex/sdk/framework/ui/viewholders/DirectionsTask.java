package nz.co.dradevex.sdk.framework.ui.viewholders;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

/**
 * Opens directions from the current location to the module's position, after the click delay.
 */
class DirectionsTask implements Runnable {

    final DelayedDirectionsClickListener listener;

    DirectionsTask(DelayedDirectionsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        LatLng current = SdkApplication.getComponent().getLocationResolver().getLatLng();
        // Without a known location, the tap does nothing and shows no message.
        if (current != null) {
            // Directions from the user's position to the module's location
            String url = "http://maps.google.com/maps?saddr=" + current.latitude + "," + current.longitude +
                    "&daddr=" + listener.holder.module.getLatitude() + "," + listener.holder.module.getLongitude() + " (" + Uri.encode(listener.holder.module.getParent().getName()) + ")";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Uses the module bound when this runs, which may differ from the one tapped if the
            // holder was rebound during the delay.
            listener.holder.itemView.getContext().startActivity(intent);
        }
    }

}
