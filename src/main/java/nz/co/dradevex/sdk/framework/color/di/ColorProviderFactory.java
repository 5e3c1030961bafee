/*
 * Supplies a ColorProvider by asking the context provider for a Context and passing it to
 * ColorModule.provideColorProvider. The Context is fetched on every get, not at construction, so
 * each result uses whatever the context provider returns at that moment.
 */
package nz.co.dradevex.sdk.framework.color.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import nz.co.dradevex.sdk.framework.color.api.ColorProvider;

public final class ColorProviderFactory implements Factory<ColorProvider> {
    private final ColorModule module;
    private final Provider<Context> contextProvider;

    public ColorProviderFactory(ColorModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public ColorProvider get() {
        // If the module returns null, checkNotNull throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                module.provideColorProvider(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ColorProvider> create(
            ColorModule module, Provider<Context> contextProvider) {
        return new ColorProviderFactory(module, contextProvider);
    }
}
