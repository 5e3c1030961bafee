/*
 * Supplies the TypefaceProvider that ProvideTypefaceProviderFactory hands out.
 */
package nz.co.dradevex.sdk.framework.font.di;

import android.content.Context;

import nz.co.dradevex.sdk.framework.font.TypefaceManager;
import nz.co.dradevex.sdk.framework.font.api.TypefaceProvider;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

/**
 * Module for providing fonts
 */
public class FontModule {

    /**
     * Each call builds a new TypefaceManager, which loads every font from assets as it is
     * constructed.
     */
    public TypefaceProvider provideTypefaceProvider(Context context, ResourceProvider resourceProvider) {
        return new TypefaceManager(context, resourceProvider);
    }
}
