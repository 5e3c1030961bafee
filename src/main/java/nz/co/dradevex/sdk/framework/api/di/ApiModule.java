/*
 * Binds ApiConfig to ApiConfigImpl, and each provideApiConfig call returns a new instance with
 * fixed values.
 */
package nz.co.dradevex.sdk.framework.api.di;

import dagger.Module;
import dagger.Provides;
import nz.co.dradevex.sdk.framework.api.impl.ApiConfigImpl;
import nz.co.dradevex.sdk.framework.api.config.ApiConfig;

@Module
public class ApiModule {

    @Provides
    public ApiConfig provideApiConfig() {
        return new ApiConfigImpl();
    }
}
