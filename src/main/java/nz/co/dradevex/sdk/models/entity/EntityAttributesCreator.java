/*
 * Parcelable factory that Android uses to recreate EntityAttributes objects and arrays through the
 * package-private parcel constructor.
 */
package nz.co.dradevex.sdk.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class EntityAttributesCreator implements Parcelable.Creator<EntityAttributes> {
    @Override
    public EntityAttributes createFromParcel(Parcel source) {
        return new EntityAttributes(source);
    }

    @Override
    public EntityAttributes[] newArray(int size) {
        return new EntityAttributes[size];
    }
}
