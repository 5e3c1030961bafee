/*
 * Parcelable factory that Android uses to recreate EntityImages objects and arrays through the
 * package-private parcel constructor.
 */
package nz.co.dradevex.sdk.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class EntityImagesCreator implements Parcelable.Creator<EntityImages> {
    @Override
    public EntityImages createFromParcel(Parcel source) {
        return new EntityImages(source);
    }

    @Override
    public EntityImages[] newArray(int size) {
        return new EntityImages[size];
    }
}
