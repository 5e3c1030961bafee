/*
 * Runs RallaVoZTA, RallaVoManager and RallaVoService together under Robolectric. setUp clears
 * their static state, initialises with the application, creates the service and makes bindService
 * hand back its binder. It then registers a listener that records each status. Each test starts
 * the manager and idles the main looper so the queued binding work runs. It then drives the engine
 * that RallaVoNativeEngine.latest() returns, or sends Android broadcasts, and checks what reaches
 * the listeners or the engine.
 */
package nz.co.rallavo.zta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nz.co.rallavo.zta.internal.support.ApplicationState;
import nz.co.rallavo.zta.internal.support.RallaVoComponentHolder;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.rallavo.RallaVoNativeEngine;

/**
 * The zone service as the app drives it: RallaVoZTA.init, RallaVoManager.start binding RallaVoService (whose
 * native engine is the stand-in in stubs/native), then what the engine and Android report.
 */
@RunWith(RobolectricTestRunner.class)
public class RallaVoServiceTest {

    /**
     * Fixed UUID strings, so a zone's getUUID().toString() can be compared with the text it was
     * given.
     */
    private static final String ZONE = "0b0f4b8e-3f0c-4d56-9b8a-6c1f7a2d9e01";
    private static final String TRIGGER = "5d2a7c44-1e6b-4f0a-8c3d-2b9e6f1a7c02";

    private Application app;
    private RallaVoManager manager;
    /**
     * Filled in order by the STATUS listener from setUp, each entry read from getStatus() at the
     * moment of the event.
     */
    private final List<RallaVoStatus> statuses = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The service's statics outlive a test in Robolectric's class loader.
        setStatic(RallaVoComponentHolder.class, "component", null);
        setStatic(RallaVoZTA.class, "applicationContext", null);
        setStatic(RallaVoZTA.class, "core", null);
        // The monitor's state goes back to terminated, so an activity from an earlier test cannot
        // leave it in the foreground. These resets run before init so init starts from nulls.
        setStatic(ApplicationMonitor.class, "applicationState", ApplicationState.APPLICATION_TERMINATED);

        app = RuntimeEnvironment.getApplication();
        RallaVoZTA.init(app);
        // Robolectric's bindService does not create services; it returns whatever binder is
        // registered for the component name, so the service is created here and its binder
        // registered.
        RallaVoService service = Robolectric.buildService(RallaVoService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, RallaVoService.class), service.onBind(new Intent()));
        manager = new RallaVoManager(app);
        manager.registerRallaVoEventListener(event -> {
            if (event == RallaVoEvent.STATUS) {
                statuses.add(manager.getStatus());
            }
        });
    }

    private void startManager() {
        // The idle is needed because binding and status reports are delivered through the main
        // looper.
        manager.start(false);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startBindsTheServiceAndReportsStartingThenStarted() {
        startManager();

        assertEquals(Arrays.asList(RallaVoStatus.STARTING, RallaVoStatus.STARTED), statuses);
        // latest() gives the engine created most recently, here by the service as it started.
        assertTrue(RallaVoNativeEngine.latest().isRunning());
    }

    @Test
    public void aTriggerTheEngineReportsReachesTheListenerWithItsZone() throws Exception {
        List<RallaVoZone> zones = new ArrayList<>();
        List<RallaVoTrigger> triggers = new ArrayList<>();
        // Registered before start so it is in place when the engine first reports.
        manager.registerOnRemoteUpdateListener((zone, trigger) -> {
            zones.add(zone);
            triggers.add(trigger);
        });
        startManager();
        RallaVoNativeEngine engine = RallaVoNativeEngine.latest();
        engine.addZone(ZONE, "Main hall");
        engine.addTrigger(ZONE, TRIGGER, "Welcome");

        // No idle comes between addTrigger and these checks, so the trigger is expected to reach
        // the listener during the addTrigger call.
        assertEquals(1, triggers.size());
        assertEquals(ZONE, zones.get(0).getUUID().toString());
        assertEquals("Main hall", zones.get(0).getName());
        assertEquals("Welcome", triggers.get(0).getName());

        // A one-element array lets the lambda count calls, since it can only capture effectively
        // final locals. Firing the trigger's id should run the attached action exactly once.
        int[] fired = {0};
        triggers.get(0).attachAction(() -> fired[0]++);
        engine.fireAction(TRIGGER);
        assertEquals(1, fired[0]);
    }

    @Test
    public void anActionTypeCallbackReceivesItsJsonPayload() throws Exception {
        startManager();
        List<JSONObject> payloads = new ArrayList<>();
        manager.registerActionTypeCallback("linked_poi", (type, metadata) -> payloads.add(metadata));

        // The engine hands over metadata as JSON text, and the callback for that action type is
        // expected to get it parsed into a JSONObject.
        RallaVoNativeEngine.latest().fireActionType("linked_poi", "{\"poi_uid\":\"p-1\",\"name\":\"Cafe\"}");

        assertEquals(1, payloads.size());
        assertEquals("p-1", payloads.get(0).getString("poi_uid"));
        assertEquals("Cafe", payloads.get(0).getString("name"));
    }

    @Test
    public void appForegroundAndBackgroundReachTheEngine() {
        // The app is already in the foreground when the service starts.
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        // Moves the main looper clock 600 ms ahead so delayed work queued by the lifecycle change
        // has run before the service starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        startManager();
        RallaVoNativeEngine engine = RallaVoNativeEngine.latest();
        // The engine keeps the state as an int, so it is compared with the enum's ordinal.
        assertEquals(ApplicationState.APPLICATION_FOREGROUND.ordinal(), engine.getAppLifeState());

        activity.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(ApplicationState.APPLICATION_BACKGROUND.ordinal(), engine.getAppLifeState());
    }

    @Test
    public void connectivityAndBluetoothChangesReachTheEngine() {
        startManager();
        RallaVoNativeEngine engine = RallaVoNativeEngine.latest();

        // With EXTRA_NO_CONNECTIVITY true the engine should see no connectivity. The next
        // broadcast carries only a network type, Wi-Fi, and should count as connected.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        idle();
        assertEquals(Boolean.FALSE, engine.isConnectivityAvailable());
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, ConnectivityManager.TYPE_WIFI));
        idle();
        assertEquals(Boolean.TRUE, engine.isConnectivityAvailable());

        // STATE_OFF and then STATE_ON must each reach the engine as the matching Bluetooth flag.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        idle();
        assertEquals(Boolean.FALSE, engine.isBluetoothEnabled());
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        idle();
        assertEquals(Boolean.TRUE, engine.isBluetoothEnabled());
    }

    /**
     * Reflection with a null receiver sets a static field. setAccessible allows private fields,
     * but a final field would still make set throw IllegalAccessException.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
