/*
 * Parcelable factory used by Android to recreate EntitiesLinks objects and arrays, delegating each
 * read to the package-private parcel constructor.
 */
package nz.co.dradevex.sdk.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class EntitiesLinksCreator implements Parcelable.Creator<EntitiesLinks> {
    @Override
    public EntitiesLinks createFromParcel(Parcel source) {
        return new EntitiesLinks(source);
    }

    @Override
    public EntitiesLinks[] newArray(int size) {
        return new EntitiesLinks[size];
    }
}
