/*
 * Runs RallaVoPermissionsActivity with the fine location permission missing, Bluetooth off and GPS
 * on. It checks the order of requests: the permission first, then a Bluetooth enable request, then
 * finishing with RESULT_OK. The test feeds each answer back by hand and then cycles pause and
 * resume, which is where it expects the activity to go on to the next requirement.
 */
package nz.co.rallavo.zta;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import nz.co.rallavo.zta.internal.framework.permissions.RallaVoPermissionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RallaVoPermissionsActivityTest {

    @Test
    public void asksForWhatCheckRequirementsReportsMissing() {
        // Missing: the location permission and Bluetooth; location services are on.
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // GPS is on, so the test expects no request to turn on location services.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // setup() runs the activity through create, start and resume, and the first request is
        // expected by then.
        ActivityController<RallaVoPermissionsActivity> controller =
                Robolectric.buildActivity(RallaVoPermissionsActivity.class).setup();
        RallaVoPermissionsActivity activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);

        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);
        // Robolectric does not answer permission requests by itself, so the grant is delivered
        // directly, using the request code the activity chose.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        controller.pause().resume();

        // Bluetooth is expected to be asked for through startActivityForResult with the enable
        // action, not as a permission.
        Intent bluetooth = shadow.getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, bluetooth.getAction());
        shadow.receiveResult(bluetooth, Activity.RESULT_OK, null);
        controller.pause().resume();

        // With nothing left missing after Bluetooth is turned on, the activity is expected to
        // finish itself with RESULT_OK.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    }
}
