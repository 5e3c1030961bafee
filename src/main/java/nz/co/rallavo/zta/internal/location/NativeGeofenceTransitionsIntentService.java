package nz.co.rallavo.zta.internal.location;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.List;

import nz.co.rallavo.shared.eventbus.providers.contracts.EventBusProvider;
import nz.co.rallavo.zta.internal.support.RallaVoComponentHolder;
import nz.co.rallavo.zta.internal.support.TransitionEvent;

/**
 * Receives the geofence transitions that NativeLocationManager's PendingIntent delivers and posts
 * each one as a TransitionEvent (owner id = the geofence's request id) on the ZTA event bus, where
 * NativeLocationManager.onEvent passes it on.
 */
public class NativeGeofenceTransitionsIntentService extends IntentService {

    public NativeGeofenceTransitionsIntentService() {
        super(NativeGeofenceTransitionsIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent == null || geofencingEvent.hasError()) {
            return;
        }
        List<Geofence> geofences = geofencingEvent.getTriggeringGeofences();
        EventBusProvider eventBus = RallaVoComponentHolder.getComponent().getEventBusProvider();
        for (Geofence geofence : geofences) {
            eventBus.postEvent(new TransitionEvent(geofence.getRequestId(), geofencingEvent.getGeofenceTransition()));
        }
    }
}
