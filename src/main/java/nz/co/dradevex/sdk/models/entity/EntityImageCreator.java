/*
 * Parcelable factory that Android uses to recreate EntityImage objects and arrays through the
 * package-private parcel constructor.
 */
package nz.co.dradevex.sdk.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class EntityImageCreator implements Parcelable.Creator<EntityImage> {
    @Override
    public EntityImage createFromParcel(Parcel source) {
        return new EntityImage(source);
    }

    @Override
    public EntityImage[] newArray(int size) {
        return new EntityImage[size];
    }
}
