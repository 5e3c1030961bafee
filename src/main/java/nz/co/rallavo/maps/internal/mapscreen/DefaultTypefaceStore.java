/*
 * Keeps two typefaces in plain fields that are set and read through the TypefaceStore interface,
 * with no validation or synchronization.
 */
package nz.co.rallavo.maps.internal.mapscreen;

import android.graphics.Typeface;

/**
 * The default implementation of {@link TypefaceStore}.
 */
public class DefaultTypefaceStore implements TypefaceStore {

    /**
     * Both fields stay null until a setter runs, so the getters return null before then;
     * ViewUtils.setTypeface ignores a null typeface.
     */
    private Typeface primaryTypeface;
    private Typeface secondaryTypeface;

    @Override
    public void setPrimaryTypeface(Typeface primaryTypeface) {
        this.primaryTypeface = primaryTypeface;
    }

    @Override
    public Typeface getPrimaryTypeface() {
        return primaryTypeface;
    }

    @Override
    public void setSecondaryTypeface(Typeface secondaryTypeface) {
        this.secondaryTypeface = secondaryTypeface;
    }

    @Override
    public Typeface getSecondaryTypeface() {
        return secondaryTypeface;
    }
}
