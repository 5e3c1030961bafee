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

    /**
     * Construct this through builder(). The builder has already checked that a module is set.
     */
    RallaVoComponentImpl(RallaVoComponentBuilder tKADMB) {
        assert tKADMB != null;
        initialize(tKADMB);
    }

    public static RallaVoComponentBuilder builder() {
        return new RallaVoComponentBuilder();
    }

    // Initializes the Components's Providers.
    @SuppressWarnings("unchecked")
    private void initialize(RallaVoComponentBuilder tKADMB) {
        // Order matters here. The context provider must exist before thread utils, and both must
        // exist before the network provider. The event bus needs only thread utils. Each factory
        // takes the provider fields assigned above it, so moving a line would pass a null field.
        this.contextProvider = dagger.internal.DoubleCheck.provider(ApplicationContextFactory.create(tKADMB.rallaVoDaggerModule));
        this.threadUtilsProvider = dagger.internal.DoubleCheck.provider(ThreadUtilsProviderFactory.create(tKADMB.rallaVoDaggerModule, contextProvider));
        this.networkRequestProvider = dagger.internal.DoubleCheck.provider(NetworkRequestProviderFactory.create(tKADMB.rallaVoDaggerModule, contextProvider, threadUtilsProvider));
        this.eventBusProvider = dagger.internal.DoubleCheck.provider(EventBusProviderFactory.create(tKADMB.rallaVoDaggerModule, threadUtilsProvider));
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
