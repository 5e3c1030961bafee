/*
 * Dagger module that binds CacheStore to a DatabaseHelper built from the injected Context, marked
 * @Singleton so a scoped component keeps one instance.
 */
package nz.co.dradevex.sdk.framework.cache.di;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import nz.co.dradevex.sdk.framework.cache.db.DatabaseHelper;
import nz.co.dradevex.sdk.framework.cache.db.api.CacheStore;

@Module
public class DatabaseModule {

    @Singleton
    @Provides
    public CacheStore provideStore(Context context) {
        return new DatabaseHelper(context);
    }

}
