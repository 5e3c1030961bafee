package nz.co.rallavo.maps.internal.mapscreen;

import android.content.Context;

import nz.co.rallavo.shared.strings.contracts.StringsProvider;

/**
 * Builds a StringsProvider from the context that contextProvider supplies on each get; a null
 * result throws NullPointerException.
 */
public final class StringsProviderFactory implements b.a.a_2<StringsProvider> {
    private final RallaVoModule module;
    private final d.a.a_2<Context> contextProvider;

    public StringsProviderFactory(RallaVoModule module, d.a.a_2<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public StringsProvider get() {
        return provideStringsProvider();
    }

    public StringsProvider provideStringsProvider() {
        StringsProvider provided = module.provideStringsProvider(contextProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static b.a.a_2<StringsProvider> create(RallaVoModule module, d.a.a_2<Context> contextProvider) {
        return new StringsProviderFactory(module, contextProvider);
    }
}
