package nz.co.rallavo.maps.internal.building.providers;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator used by the Android parcel framework to rebuild TriceCoordinate instances and arrays of
 * them.
 */
final class TriceCoordinate$1
    implements Parcelable.Creator
{
    TriceCoordinate$1()
    {
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i)
    {
        return createArray(i);
    }

    public TriceCoordinate fromParcel(Parcel parcel)
    {
        return new TriceCoordinate(parcel);
    }

    public TriceCoordinate[] createArray(int i)
    {
        // Only allocates the array. Its elements stay null.
        return new TriceCoordinate[i];
    }
}
