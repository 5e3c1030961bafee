/*
 * Holds an integer x/y point on a building floor, set only through its constructors since it has
 * no setters. It is created from marker JSON and passed between Android components as a
 * Parcelable. writeToParcel writes x then y, and the parcel constructor reads them back in the
 * same order. CREATOR is the static creator Android uses to rebuild instances and arrays.
 */
package nz.co.rallavo.maps.internal.building.providers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Object to represent a building co-ordinate with an x and y point
 */
public class TriceCoordinate implements Parcelable
{
    @SerializedName("x")
    private int mX;

    @SerializedName("y")
    private int mY;

    /**
     * Initialise with an x and y point
     */
    public TriceCoordinate(int x, int y)
    {
        mX = x;
        mY = y;
    }

    //
    // PARCELLING
    //

    public static final Parcelable.Creator<TriceCoordinate> CREATOR = new CoordinateCreator();

    // To save to parcel
    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // The order must match the reads in the parcel constructor, x first and then y.
        out.writeInt(mX);
        out.writeInt(mY);
    }

    // Constructed from parcel
    TriceCoordinate(Parcel in)
    {
        mX = in.readInt();
        mY = in.readInt();
    }

    @Override
    public int describeContents()
    {
        // Zero, because the parcel holds only two ints and no file descriptors.
        return 0;
    }

    //
    // GETTERS
    //

    public int getX()
    {
        return mX;
    }

    public int getY()
    {
        return mY;
    }

    /**
     * Raw Parcelable.Creator, whose object methods forward to the typed helpers below.
     */
    static final class CoordinateCreator
        implements Parcelable.Creator
    {
        CoordinateCreator()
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
            // A new array of the requested size whose slots are all null, which the parcel code
            // fills.
            return new TriceCoordinate[i];
        }
    }
}
