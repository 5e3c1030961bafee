/*
 * Parcelable factory that Android uses to rebuild Entity objects and arrays through the
 * package-private parcel constructor.
 */
package nz.co.dradevex.sdk.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class EntityCreator implements Parcelable.Creator<Entity> {
    @Override
    public Entity createFromParcel(Parcel source) {
        return new Entity(source);
    }

    @Override
    public Entity[] newArray(int size) {
        return new Entity[size];
    }
}
