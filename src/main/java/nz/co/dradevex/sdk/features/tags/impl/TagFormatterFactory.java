/*
 * Dagger factory that builds a TagSpanFormatter by asking TagModule for one, using the
 * ColorProvider its provider supplies. Each get or provide call fetches the colour provider anew
 * and calls the module again. With TagModule as shown, every call therefore yields a new
 * TagFormatterImpl.
 */
package nz.co.dradevex.sdk.features.tags.impl;

import dagger.internal.Preconditions;

import nz.co.dradevex.sdk.features.tags.api.TagSpanFormatter;
import nz.co.dradevex.sdk.framework.color.api.ColorProvider;

public final class TagFormatterFactory
        implements dagger.internal.Factory {
    @Override
    public Object get() { return provide(); }

    private final TagModule module;
    private final javax.inject.Provider<ColorProvider> resources;

    public TagFormatterFactory(TagModule module,
                               javax.inject.Provider<ColorProvider> resources) {
        assert module != null;
        this.module = module;
        assert resources != null;
        this.resources = resources;
    }

    public TagSpanFormatter provide() {
        // A null result from the module becomes a NullPointerException with this message instead
        // of reaching callers.
        return Preconditions.checkNotNull(this.module.provideTagFormatter(this.resources.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<TagSpanFormatter> create(TagModule module,
                                                   javax.inject.Provider<ColorProvider> resources){
        return new TagFormatterFactory(module, resources);
    }
}
