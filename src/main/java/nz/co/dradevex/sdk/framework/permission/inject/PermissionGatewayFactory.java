/*
 * Module-style factory that builds the Android-backed permission gateway.
 */
package nz.co.dradevex.sdk.framework.permission.inject;

import android.content.Context;

import nz.co.dradevex.sdk.framework.permission.AndroidPermissionGateway;
import nz.co.dradevex.sdk.framework.permission.gateway.PermissionGateway;

public class PermissionGatewayFactory {

	/**
	 * Returns a new AndroidPermissionGateway bound to the given Context on every call.
	 */
	public PermissionGateway createGateway(final Context context) {
		return new AndroidPermissionGateway(context);
	}
}
