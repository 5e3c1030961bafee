package nz.co.dradevex.sdk.framework.network.module;

import android.content.Context;

import nz.co.dradevex.sdk.framework.api.config.ApiConfig;
import nz.co.dradevex.sdk.framework.device.api.DeviceInfo;
import nz.co.dradevex.sdk.framework.location.resolution.LocationResolver;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.network.client.HttpClientImpl;
import nz.co.dradevex.sdk.framework.network.client.api.AuthSession;
import nz.co.dradevex.sdk.framework.preferences.api.PreferencesStore;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.threading.api.Executor;

/**
 * Dagger module that exposes network package specific dependencies
 */
public class NetworkModule {

    /**
     * Builds a new client on every call. Arguments are passed by position, so inside
     * HttpClientImpl clock is the time source and mainThread is the callback executor.
     */
    public AuthSession provideClient(Context context, ResourceProvider resourceProvider, ApiConfig environmentConfig, PreferencesStore storageApi, DeviceInfo clock, LocationResolver locationResolver, Executor mainThread, Logger logger) {
        return new HttpClientImpl(context, resourceProvider, environmentConfig, storageApi, clock, locationResolver, mainThread, logger);
    }
}
