/*
 * Wires the component's four providers from a RallaVoModule: context, thread utilities, network
 * requests and the event bus. Each factory is wrapped in DoubleCheck, so each dependency is
 * created on its first request and then reused for the life of the component. Nothing is built at
 * construction time, and the getters only delegate to these cached providers.
 */
package nz.co.rallavo.zta.internal.support;

import android.content.Context;

import nz.co.rallavo.shared.eventbus.providers.contracts.EventBusProvider;
import nz.co.rallavo.shared.network.contracts.NetworkRequestProvider;
import nz.co.rallavo.shared.threadutils.contracts.ThreadUtilsProvider;

public final class RallaVoComponentImpl implements RallaVoComponent {
    private javax.inject.Provider<ThreadUtilsProvider> threadUtilsProvider;
    private javax.inject.Provider<Context> contextProvider;
    private javax.inject.Provider<EventBusProvider> eventBusProvider;
    private javax.inject.Provider<NetworkRequestProvider> networkRequestProvider;

    RallaVoComponentImpl(RallaVoComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static RallaVoComponentBuilder builder() {
        return new RallaVoComponentBuilder();
    }

    // Initializes the Components's Providers.
    @SuppressWarnings("unchecked")
    private void initialize(RallaVoComponentBuilder builder) {
        // Order matters, because each factory captures the provider fields assigned above it.
        // Context must come before thread utilities, and both must come before the network and
        // event-bus factories, or those factories would be handed null providers.
        this.contextProvider = dagger.internal.DoubleCheck.provider(ApplicationContextFactory.create(builder.rallaVoDaggerModule));
        this.threadUtilsProvider = dagger.internal.DoubleCheck.provider(ThreadUtilsProviderFactory.create(builder.rallaVoDaggerModule, contextProvider));
        this.networkRequestProvider = dagger.internal.DoubleCheck.provider(NetworkRequestProviderFactory.create(builder.rallaVoDaggerModule, contextProvider, threadUtilsProvider));
        this.eventBusProvider = dagger.internal.DoubleCheck.provider(EventBusProviderFactory.create(builder.rallaVoDaggerModule, threadUtilsProvider));
    }

    @Override
    public Context getApplicationContext() {
        return contextProvider.get();
    }

    @Override
    public NetworkRequestProvider getNetworkRequestProvider() {
        return networkRequestProvider.get();
    }

    @Override
    public EventBusProvider getEventBusProvider() {
        return eventBusProvider.get();
    }
}
