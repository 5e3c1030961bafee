/*
 * Dagger-style Factory that supplies a PermissionGateway by taking a Context from its provider and
 * passing it to PermissionGatewayFactory. Each get call asks the provider and the module again, so
 * every call yields a new gateway.
 */
package nz.co.dradevex.sdk.framework.permission.inject;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nz.co.dradevex.sdk.framework.permission.gateway.PermissionGateway;

public final class PermissionGatewayProvider implements Factory<PermissionGateway> {

	private final PermissionGatewayFactory module;
	private final Provider<Context> contextProvider;

	public PermissionGatewayProvider(final PermissionGatewayFactory module, final Provider<Context> contextProvider) {
		// These checks run only when Java assertions are enabled; otherwise a null module or
		// provider is stored and fails on the first get.
		assert module != null;
		this.module = module;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
	}

	@Override
	public PermissionGateway get() {
		return provideGateway();
	}

	public PermissionGateway provideGateway() {
		// If the module returns null, Preconditions.checkNotNull throws NullPointerException with
		// this message.
		return Preconditions.checkNotNull(module.createGateway(contextProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<PermissionGateway> create(final PermissionGatewayFactory module, final Provider<Context> contextProvider) {
		return new PermissionGatewayProvider(module, contextProvider);
	}
}
