package nz.co.dradevex.sdk.framework.location.events;

import android.location.Location;

import nz.co.dradevex.sdk.framework.eventbus.api.BaseEvent;

/**
 * Broadcast when the last know location of the user changes.
 */
public class LocationChangedEvent extends BaseEvent {
    private final Location location;

    public LocationChangedEvent(String sourceName, Location location) {
        super(sourceName);
        // The fix just stored as lastLocation, tagged with the sourceName given to
        // requestPermission.
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
