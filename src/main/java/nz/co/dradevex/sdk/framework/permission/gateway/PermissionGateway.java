/*
 * Abstraction over checking one permission and asking an Activity to request several under one
 * request code.
 */
package nz.co.dradevex.sdk.framework.permission.gateway;

import android.app.Activity;

public interface PermissionGateway {

	boolean hasPermission(String permission);

	void requestPermissions(Activity activity, String[] permissions, int requestCode);
}
