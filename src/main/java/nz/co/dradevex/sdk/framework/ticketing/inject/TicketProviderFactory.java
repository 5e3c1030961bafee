/*
 * Module-style factory that turns the injected dependencies into the default ticket provider,
 * which serves as the SessionLoadCallback.
 */
package nz.co.dradevex.sdk.framework.ticketing.inject;

import nz.co.dradevex.sdk.framework.api.config.ApiConfig;
import nz.co.dradevex.sdk.framework.device.api.DeviceInfo;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.network.client.api.AuthSession;
import nz.co.dradevex.sdk.framework.preferences.api.PreferencesStore;
import nz.co.dradevex.sdk.framework.threading.api.Executor;
import nz.co.dradevex.sdk.framework.ticketing.providers.DefaultTicketProvider;
import nz.co.dradevex.sdk.framework.ticketing.providers.callbacks.SessionLoadCallback;

public class TicketProviderFactory {

	public SessionLoadCallback createTicketProvider(AuthSession session, PreferencesStore store, ApiConfig config, DeviceInfo clock, Logger logger, Executor tracker) {
		// Builds a new DefaultTicketProvider on every call from the auth session, preferences
		// store, config, clock and logger.
		return new DefaultTicketProvider(session, store, config, clock, logger);
	}
}
