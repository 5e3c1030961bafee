/*
 * Supplies a TypefaceStore by calling RallaVoModule.provideTypefaceStore, which creates a new
 * DefaultTypefaceStore each time. RallaVoComponent's DoubleCheck wrapper makes typefaces set once
 * visible to every later reader.
 */
package nz.co.rallavo.maps.internal.mapscreen;

public final class TypefaceStoreFactory implements dagger.internal.Factory<TypefaceStore> {
    private final RallaVoModule module;

    public TypefaceStoreFactory(RallaVoModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public TypefaceStore get() {
        return provideTypefaceStore();
    }

    public TypefaceStore provideTypefaceStore() {
        TypefaceStore provided = module.provideTypefaceStore();
        // A null from the module is rejected here with a NullPointerException.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static dagger.internal.Factory<TypefaceStore> create(RallaVoModule module) {
        return new TypefaceStoreFactory(module);
    }
}
