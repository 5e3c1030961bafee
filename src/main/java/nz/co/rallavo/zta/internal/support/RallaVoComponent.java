/*
 * Entry point through which callers obtain the application Context and the shared network-request
 * and event-bus providers.
 */
package nz.co.rallavo.zta.internal.support;

import android.content.Context;

import nz.co.rallavo.shared.eventbus.providers.contracts.EventBusProvider;
import nz.co.rallavo.shared.network.contracts.NetworkRequestProvider;

/**
 * Component providing the shared dependencies.
 */
public interface RallaVoComponent {
    Context getApplicationContext();
    NetworkRequestProvider getNetworkRequestProvider();
    EventBusProvider getEventBusProvider();
}
