/*
 * Walks through the splash permission screen on a device that reports Bluetooth LE. When the video
 * ends the permission screen shows, and Next requests location permission. Granting it leads to a
 * Bluetooth enable request. Accepting that lets the splash start the panorama and store the
 * permissions flag as true. The main looper is idled between steps so the splash can react.
 */
package nz.co.dradevex.experienceseattle;

import static nz.co.dradevex.sdk.features.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.VideoView;

import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.features.panorama.ui.PanoramaActivity;
import nz.co.dradevex.sdk.features.splashscreen.ui.SplashScreenActivity;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.server.StandInServer;

/** On a Bluetooth LE device the splash asks for location and Bluetooth before it goes on. */
@RunWith(RobolectricTestRunner.class)
public class SplashPermissionTest {

    @BeforeClass
    public static void server() {
        StandInServer.ensureStarted();
    }

    @Test
    public void nextAsksLocationThenBluetoothThenGoesOn() throws Exception {
        // Declares Bluetooth LE support on the shadow package manager before the splash is built;
        // the permission screen is expected only on such devices.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf((VideoView) splash.findViewById(ViewIds.splash_video_view)).getOnCompletionListener().onCompletion(null);
        AppFlow.idle();
        assertEquals(View.VISIBLE, splash.findViewById(ViewIds.splash_permission_screen_root).getVisibility());

        splash.findViewById(ViewIds.next).performClick();
        AppFlow.idle();
        // The request code must be 888, the same code passed back to onRequestPermissionsResult
        // below.
        assertEquals(888, shadowOf(splash).getLastRequestedPermission().requestCode);
        // The permission is granted on the application and also reported in the callback, so a
        // later permission check sees it granted too.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        splash.onRequestPermissionsResult(888, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        AppFlow.idle();

        ShadowActivity.IntentForResult bluetooth = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, bluetooth.intent.getAction());
        // The adapter is switched on before RESULT_OK is delivered, so a check of the adapter
        // after the result sees Bluetooth on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(splash).receiveResult(bluetooth.intent, Activity.RESULT_OK, null);
        // Empties the queue of started activities, so nextStarted below reads only what the splash
        // starts after the Bluetooth result.
        shadowOf(splash).clearNextStartedActivities();

        AppFlow.start(PanoramaActivity.class, nextStarted(splash));
        // The stored key All.Zta.Permissions.Enabled, read with a default of false, must now be
        // true.
        assertTrue(SdkApplication.getComponent().getPreferencesStore().getBoolean("All.Zta.Permissions.Enabled", false));
    }
}
