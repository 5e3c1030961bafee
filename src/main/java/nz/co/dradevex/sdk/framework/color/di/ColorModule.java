/*
 * Binds ColorProvider to a ResourceColorProvider built around the injected Context, and each
 * provider call creates a new wrapper over that Context.
 */
package nz.co.dradevex.sdk.framework.color.di;

import android.content.Context;

import dagger.Module;
import dagger.Provides;
import nz.co.dradevex.sdk.framework.color.impl.ResourceColorProvider;
import nz.co.dradevex.sdk.framework.color.api.ColorProvider;

@Module
public class ColorModule {

    @Provides
    public ColorProvider provideColorProvider(Context context) {
        return new ResourceColorProvider(context);
    }
}
