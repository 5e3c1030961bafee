package nz.co.dradevex.sdk.features.tags.impl;

import b.a.d_2;

import nz.co.dradevex.sdk.features.tags.api.TagSpanFormatter;
import nz.co.dradevex.sdk.framework.color.api.ColorProvider;

public final class TagFormatterFactory
        implements b.a.a_2 {
    /**
     * Delegates to provide(), so every get() calls the module again and returns a new formatter.
     */
    @Override
    public Object get() { return provide(); }

    private final TagModule module;
    private final d.a.a_2<ColorProvider> resources;

    public TagFormatterFactory(TagModule module,
                               d.a.a_2<ColorProvider> resources) {
        // Both asserts run only when JVM assertions are enabled. Otherwise null arguments pass
        // here and fail on first provide().
        assert module != null;
        this.module = module;
        assert resources != null;
        this.resources = resources;
    }

    public TagSpanFormatter provide() {
        return d_2.a(this.module.provideTagFormatter(this.resources.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.a_2<TagSpanFormatter> create(TagModule module,
                                                   d.a.a_2<ColorProvider> resources){
        return new TagFormatterFactory(module, resources);
    }
}
