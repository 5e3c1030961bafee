/*
 * Parcelable factory that Android calls to rebuild Entities objects and arrays through the
 * package-private parcel constructor.
 */
package nz.co.dradevex.sdk.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class EntitiesCreator implements Parcelable.Creator<Entities> {
    @Override
    public Entities createFromParcel(Parcel source) {
        return new Entities(source);
    }

    @Override
    public Entities[] newArray(int size) {
        return new Entities[size];
    }
}
