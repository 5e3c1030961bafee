package nz.co.dradevex.sdk.framework.auth.di;

import nz.co.dradevex.sdk.framework.auth.AuthRepository;
import nz.co.dradevex.sdk.framework.presenterhost.PresenterHost;
import nz.co.dradevex.sdk.framework.network.client.api.AuthSession;
import nz.co.dradevex.sdk.framework.preferences.api.PreferencesStore;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.threading.api.Executor;
import nz.co.dradevex.sdk.framework.ticketing.providers.api.SessionLoadCallback;

/**
 * Binds PresenterHost to an AuthRepository.
 */
public class ServiceModule {

    /**
     * Arguments are passed straight through in constructor order, so reordering the constructor
     * parameters must be matched here.
     */
    public PresenterHost createPresenterHost(PreferencesStore store,
                                             AuthSession restClient,
                                             ResourceProvider resource,
                                             Executor executor,
                                             SessionLoadCallback ticketProvider) {
        return new AuthRepository(store, restClient, resource, executor, ticketProvider);
    }
}
