/*
 * Implements the permission gateway on Android through ActivityCompat, checking grants against the
 * Context given at construction and sending requests through the caller's Activity.
 */
package nz.co.dradevex.sdk.framework.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import nz.co.dradevex.sdk.framework.permission.gateway.PermissionGateway;

public class AndroidPermissionGateway implements PermissionGateway {

	private final Context context;

	public AndroidPermissionGateway(final Context context) {
		this.context = context;
	}

	@Override
	public boolean hasPermission(final String permission) {
		// True only when the platform reports PERMISSION_GRANTED; any other result gives false.
		return ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
	}

	@Override
	public void requestPermissions(final Activity activity, final String[] permissions, final int requestCode) {
		ActivityCompat.requestPermissions(activity, permissions, requestCode);
	}
}
