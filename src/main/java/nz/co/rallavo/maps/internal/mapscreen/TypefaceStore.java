/*
 * Contract for holding a primary and a secondary typeface, each set and read separately.
 */
package nz.co.rallavo.maps.internal.mapscreen;

import android.graphics.Typeface;

public interface TypefaceStore {

    void setPrimaryTypeface(Typeface primaryTypeface);

    Typeface getPrimaryTypeface();

    void setSecondaryTypeface(Typeface secondaryTypeface);

    Typeface getSecondaryTypeface();

}
