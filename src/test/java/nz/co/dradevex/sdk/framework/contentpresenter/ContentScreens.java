/*
 * Helpers that drive the app's content screen under Robolectric. load fetches an entity through a
 * new EntityLoader built from the application component and waits for its callback. intent wraps
 * that entity in the extras ContentPresenterActivity reads, and open starts the activity from it,
 * so tests call them in that order. pump is the shared wait: it gives background threads real time
 * and then runs the main looper forward, and load, open and click all rely on it. The static front
 * controller and the two reflective resets deal with statics that outlive a single test.
 */
package nz.co.dradevex.sdk.framework.contentpresenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import nz.co.dradevex.sdk.ViewIds;
import nz.co.dradevex.sdk.framework.component.AppComponent;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.FragmentType;
import nz.co.dradevex.sdk.framework.contentpresenter.common.ui.ContentPresenterActivity;
import nz.co.dradevex.sdk.framework.entity.callback.EntityCallback;
import nz.co.dradevex.sdk.framework.entity.loader.EntityLoader;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.location.service.LocationService;
import nz.co.dradevex.sdk.models.entity.Entity;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.ui.ClickThrottle;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Opens content screens as the app does: an entity from the stand-in server, then an Intent. */
public final class ContentScreens {

    public static Entity load(String path) {
        AppComponent c = SdkApplication.getComponent();
        EntityLoader loader = new EntityLoader(c.getHttpClient(), c.getExecutor(),
                c.getLocationResolver(), null, c.getFeatureProvider(), c.getLogger());
        // Filled by the loader's callback, which may run on another thread; null means no answer
        // has arrived yet.
        final AtomicReference<Entity> result = new AtomicReference<>();
        loader.loadEntity(c.getHttpClient().getBaseUrl() + "entity/" + path, new EntityCallback() {
            @Override
            public void onLoaded(Entity entity) {
                result.set(entity);
            }

            @Override
            public void onFailure() {
                throw new AssertionError("no entity " + path);
            }
        });
        // Polls at most 100 rounds of pump(1), about 10 s of real sleep and 50 s of looper time;
        // if nothing arrives the method returns null rather than failing here.
        for (int i = 0; i < 100 && result.get() == null; i++) {
            pump(1);
        }
        return result.get();
    }

    public static Intent intent(Entity entity) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentPresenterActivity.class);
        intent.putExtra("fragment_type", FragmentType.Entity);
        intent.putExtra("entity", entity);
        return intent;
    }

    /**
     * Static, so when a new test calls open it can still hold the controller of an activity from
     * an earlier test.
     */
    private static ActivityController<ContentPresenterActivity> front;

    /** Starts the screen; a screen this test opened before goes to the back (paused and stopped). */
    public static ContentPresenterActivity open(Intent intent) {
        resetClickThrottle();
        // Only a screen of the current test's application is paused and stopped; a controller left
        // from an earlier test, which has another application, is simply replaced.
        if (front != null && front.get().getApplication() == RuntimeEnvironment.getApplication()) {
            front.pause().stop();
        }
        front = Robolectric.buildActivity(ContentPresenterActivity.class, intent).setup();
        // 15 rounds give the new screen about 1.5 s of real time and 7.5 s of looper time to load
        // and lay out its content.
        pump(15);
        return front.get();
    }

    /** Robolectric restarts the clock for each test; the app's static click throttle keeps the last one's time. */
    public static void resetClickThrottle() {
        try {
            Field last = ClickThrottle.class.getDeclaredField("lastAccepted");
            last.setAccessible(true);
            // Sets the stored time far below the restarted clock, so the first click of this test
            // is not judged too close to the last accepted one.
            last.setLong(null, -1000000L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The location service keeps its last fix in a static: forgotten, so that no later test inherits it. */
    public static void forgetLocationFix() {
        try {
            Field fix = LocationService.class.getDeclaredField("lastLocation");
            fix.setAccessible(true);
            fix.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void pump(int rounds) {
        for (int i = 0; i < rounds; i++) {
            try {
                // The real sleep lets work on other threads, such as network answers, post its
                // results before the looper is advanced.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Runs every main-looper task that falls due within the next 500 ms of simulated time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    /** The row the screen's own list adapter makes for the first module of the given type. */
    public static View row(Activity activity, String moduleType) {
        View found = row(activity.getWindow().getDecorView(), moduleType);
        if (found == null) {
            throw new AssertionError("no " + moduleType + " row");
        }
        return found;
    }

    private static View row(View view, String moduleType) {
        // The first ListView with the content list id ends the search down this branch; if none of
        // its items match, null is returned without looking inside it.
        if (view instanceof ListView && view.getId() == ViewIds.content_presenter_listview) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                // Compared ignoring case against the enum constant's name, so "image" matches a
                // module type named IMAGE.
                if (item instanceof BaseModuleListItem
                        && moduleType.equalsIgnoreCase(((BaseModuleListItem) item).getModuleType().name())) {
                    // Asks the adapter for the row's view with no view to recycle, so the item is
                    // found even when its row is not laid out on screen.
                    return list.getAdapter().getView(i, null, list);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), moduleType);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks and waits out the app's click delay; returns the next Intent the activity started. */
    public static Intent click(Activity activity, View view) {
        view.performClick();
        pump(2);
        // Null when the click started no activity, so callers that read the result fail at that
        // point.
        return shadowOf(activity).getNextStartedActivity();
    }
}
