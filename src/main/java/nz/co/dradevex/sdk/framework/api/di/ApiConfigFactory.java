/*
 * Supplies an ApiConfig by calling ApiModule.provideApiConfig on each get and rejecting a null
 * result. The constructor and the static create method only bind the module, so one factory serves
 * every later request.
 */
package nz.co.dradevex.sdk.framework.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiConfigFactory implements Factory<nz.co.dradevex.sdk.framework.api.config.ApiConfig> {
    private final ApiModule module;

    public ApiConfigFactory(ApiModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public nz.co.dradevex.sdk.framework.api.config.ApiConfig get() {
        return Preconditions.checkNotNull(
                module.provideApiConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<nz.co.dradevex.sdk.framework.api.config.ApiConfig> create(ApiModule module) {
        return new ApiConfigFactory(module);
    }
}
