/*
 * Dagger module that makes a PreferencesStore from the Context; @Singleton marks it for one shared
 * instance per component.
 */
package nz.co.dradevex.sdk.framework.preferences.di;

import android.content.Context;

import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;
import nz.co.dradevex.sdk.framework.preferences.api.PreferencesStore;

@Module
public class PreferencesStoreModule {

    @Singleton
    @Provides
    public PreferencesStore providePreferencesStore(Context context) {
        return new PreferencesStore(context);
    }
}
