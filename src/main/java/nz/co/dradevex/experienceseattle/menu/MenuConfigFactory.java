/*
 * Builds MenuConfig objects from three providers: session, resources and context. Nothing is
 * cached; every get() pulls a fresh value from each provider, in that order, and builds a new
 * MenuConfig. DaggerAppComponent obtains this factory through the static create method.
 */
package nz.co.dradevex.experienceseattle.menu;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import nz.co.dradevex.sdk.framework.network.client.api.AuthSession;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

public final class MenuConfigFactory implements Factory<MenuConfig> {

    private final Provider<AuthSession> sessionProvider;
    private final Provider<ResourceProvider> resourcesProvider;
    private final Provider<Context> contextProvider;

    public MenuConfigFactory(final Provider<AuthSession> sessionProvider,
                             final Provider<ResourceProvider> resourcesProvider,
                             final Provider<Context> contextProvider) {
        // These checks run only with assertions enabled; with them off, a null provider is stored
        // and fails later in newInstance.
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public MenuConfig get() {
        return newInstance();
    }

    public MenuConfig newInstance() {
        // The providers are called here and not in the constructor, so a provider that throws,
        // such as on a null SDK value, fails only when a MenuConfig is requested.
        return new MenuConfig(sessionProvider.get(), resourcesProvider.get(),
                contextProvider.get());
    }

    public static Factory<MenuConfig> create(final Provider<AuthSession> sessionProvider,
                                           final Provider<ResourceProvider> resourcesProvider,
                                           final Provider<Context> contextProvider) {
        return new MenuConfigFactory(sessionProvider, resourcesProvider, contextProvider);
    }
}
