package nz.co.dradevex.sdk.framework.cache.di2;

import android.content.Context;

import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;
import nz.co.dradevex.sdk.framework.resources.AndroidResourceProvider;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

/**
 * Despite its name, this module provides the ResourceProvider: strings, plurals and ids from the Context.
 */
@Module
public class CacheStoreModule {

    @Singleton
    @Provides
    public ResourceProvider provideResourceProvider(Context context) {
        return new AndroidResourceProvider(context);
    }
}
