/*
 * Parcelable factory that Android uses to recreate EntityEmbed objects and arrays through the
 * package-private parcel constructor.
 */
package nz.co.dradevex.sdk.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class EntityEmbedCreator implements Parcelable.Creator<EntityEmbed> {
    @Override
    public EntityEmbed createFromParcel(Parcel source) {
        return new EntityEmbed(source);
    }

    @Override
    public EntityEmbed[] newArray(int size) {
        return new EntityEmbed[size];
    }
}
