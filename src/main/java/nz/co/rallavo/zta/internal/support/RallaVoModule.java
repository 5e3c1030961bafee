/*
 * Each provide method builds a new default implementation from the arguments its factory passes in
 * and never reads the stored Context. Only getContext exposes that Context, through
 * ApplicationContextFactory.
 */
package nz.co.rallavo.zta.internal.support;

import android.content.Context;

import nz.co.rallavo.shared.eventbus.providers.DefaultEventBusProvider;
import nz.co.rallavo.shared.eventbus.providers.contracts.EventBusProvider;
import nz.co.rallavo.shared.network.DefaultNetworkRequestProvider;
import nz.co.rallavo.shared.network.contracts.NetworkRequestProvider;
import nz.co.rallavo.shared.threadutils.DefaultThreadUtilsProvider;
import nz.co.rallavo.shared.threadutils.contracts.ThreadUtilsProvider;

/**
 * Dagger Module class.
 * Provides access to the context of the application and creates the shared providers.
 */
public class RallaVoModule {
    private final Context context;

    /**
     * A null Context is accepted here; the failure is deferred until ApplicationContextFactory
     * asks for it.
     */
    public RallaVoModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public NetworkRequestProvider provideNetworkRequestProvider(Context mContext,
                                                                ThreadUtilsProvider mThreadUtilsProvider) {
        return new DefaultNetworkRequestProvider(mContext, mThreadUtilsProvider);
    }

    public EventBusProvider provideEventBusProvider(ThreadUtilsProvider mThreadUtilsProvider) {
        return new DefaultEventBusProvider(mThreadUtilsProvider);
    }

    /**
     * Returns a fresh instance on every call; the sharing comes from the DoubleCheck wrapper in
     * RallaVoComponentImpl.
     */
    public ThreadUtilsProvider provideThreadUtilsProvider(Context mContext) {
        return new DefaultThreadUtilsProvider(mContext);
    }

}
