/*
 * Dagger-style Factory that supplies a SessionLoadCallback by pulling the auth session,
 * preferences store, API config, device info, logger and executor from their providers and handing
 * them to TicketProviderFactory. Each get reads every provider again and asks the module anew, so
 * this binding caches nothing and each call can return a new ticket provider. The static create
 * method builds the binding from the module and the six providers.
 */
package nz.co.dradevex.sdk.framework.ticketing.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nz.co.dradevex.sdk.framework.api.config.ApiConfig;
import nz.co.dradevex.sdk.framework.device.api.DeviceInfo;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.network.client.api.AuthSession;
import nz.co.dradevex.sdk.framework.preferences.api.PreferencesStore;
import nz.co.dradevex.sdk.framework.threading.api.Executor;
import nz.co.dradevex.sdk.framework.ticketing.providers.callbacks.SessionLoadCallback;

public final class TicketProviderBinding implements Factory<SessionLoadCallback> {

	private final TicketProviderFactory module;
	private final Provider<AuthSession> authSessionProvider;
	private final Provider<PreferencesStore> storeProvider;
	private final Provider<ApiConfig> configProvider;
	/**
	 * Supplies the DeviceInfo that DefaultTicketProvider reads the current time from when it
	 * checks token expiry.
	 */
	private final Provider<DeviceInfo> clockProvider;
	private final Provider<Logger> loggerProvider;
	private final Provider<Executor> trackerProvider;

	public TicketProviderBinding(final TicketProviderFactory module,
			final Provider<AuthSession> authSessionProvider,
			final Provider<PreferencesStore> storeProvider,
			final Provider<ApiConfig> configProvider,
			final Provider<DeviceInfo> clockProvider,
			final Provider<Logger> loggerProvider,
			final Provider<Executor> trackerProvider) {
		// Assertions only run when enabled, so in a normal run a null module or provider is stored
		// here and only fails with a NullPointerException once get is called.
		assert module != null;
		this.module = module;
		assert authSessionProvider != null;
		this.authSessionProvider = authSessionProvider;
		assert storeProvider != null;
		this.storeProvider = storeProvider;
		assert configProvider != null;
		this.configProvider = configProvider;
		assert clockProvider != null;
		this.clockProvider = clockProvider;
		assert loggerProvider != null;
		this.loggerProvider = loggerProvider;
		assert trackerProvider != null;
		this.trackerProvider = trackerProvider;
	}

	@Override
	public SessionLoadCallback get() {
		return provideTicketProvider();
	}

	public SessionLoadCallback provideTicketProvider() {
		// Providers are read in field order and their values passed positionally to the module; a
		// null result throws NullPointerException with the message below.
		return Preconditions.checkNotNull(
				module.createTicketProvider(authSessionProvider.get(), storeProvider.get(), configProvider.get(), clockProvider.get(), loggerProvider.get(),
						trackerProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static creation point, equivalent to calling the constructor with the same module and
	 * providers.
	 */
	public static Factory<SessionLoadCallback> create(final TicketProviderFactory module,
			final Provider<AuthSession> authSessionProvider,
			final Provider<PreferencesStore> storeProvider,
			final Provider<ApiConfig> configProvider,
			final Provider<DeviceInfo> clockProvider,
			final Provider<Logger> loggerProvider,
			final Provider<Executor> trackerProvider) {
		return new TicketProviderBinding(module, authSessionProvider, storeProvider, configProvider, clockProvider, loggerProvider, trackerProvider);
	}
}
