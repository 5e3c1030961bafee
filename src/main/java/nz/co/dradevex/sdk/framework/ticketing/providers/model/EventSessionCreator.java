/*
 * Parcelable creator for EventSession. createFromParcel builds a session with its parcel
 * constructor, and newArray allocates a typed array of the given size, both through typed helper
 * methods.
 */
package nz.co.dradevex.sdk.framework.ticketing.providers.model;

import android.os.Parcel;
import android.os.Parcelable;

final class EventSessionCreator implements Parcelable.Creator {
    public EventSession createEventSession(Parcel source) {
        return new EventSession(source);
    }

    public EventSession[] newEventSessionArray(int size) {
        return new EventSession[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return this.createEventSession(source);
    }

    @Override
    public Object[] newArray(int size) {
        return this.newEventSessionArray(size);
    }
}
