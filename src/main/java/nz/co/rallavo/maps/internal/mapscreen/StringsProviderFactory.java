/*
 * Produces a StringsProvider by passing the context provider's current value to
 * RallaVoModule.provideStringsProvider on every get(). The factory caches nothing;
 * RallaVoComponent's DoubleCheck wrapper makes SearchResults, the presenters and the other readers
 * share one instance.
 */
package nz.co.rallavo.maps.internal.mapscreen;

import android.content.Context;

import nz.co.rallavo.shared.strings.contracts.StringsProvider;

public final class StringsProviderFactory implements dagger.internal.Factory<StringsProvider> {
    private final RallaVoModule module;
    private final javax.inject.Provider<Context> contextProvider;

    public StringsProviderFactory(RallaVoModule module, javax.inject.Provider<Context> contextProvider) {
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
        // The context is fetched at call time, not at construction, so the context provider is
        // used only once a StringsProvider is requested.
        StringsProvider provided = module.provideStringsProvider(contextProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static dagger.internal.Factory<StringsProvider> create(RallaVoModule module, javax.inject.Provider<Context> contextProvider) {
        return new StringsProviderFactory(module, contextProvider);
    }
}
