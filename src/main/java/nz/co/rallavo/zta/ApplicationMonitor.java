package nz.co.rallavo.zta;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;

import java.lang.ref.WeakReference;

import nz.co.rallavo.shared.eventbus.providers.contracts.EventBusProvider;
import nz.co.rallavo.zta.internal.support.ApplicationStateEvent;
import nz.co.rallavo.zta.internal.support.ApplicationState;

class ApplicationMonitor {

    private EventBusProvider eventBus;
    private static final String TAG = ApplicationMonitor.class.getSimpleName();

    /**
     * Static, so it is shared by every monitor. It reads TERMINATED until the first check posts a
     * state.
     */
    private static ApplicationState applicationState = ApplicationState.APPLICATION_TERMINATED;
    
    /**
     * new Handler() binds to the constructing thread's Looper, so construction needs a Looper
     * thread. Checks then run on that thread.
     */
    Handler handler;
    Runnable checkTask;
    WeakReference<Activity> activityRef;

    int createdCount;
    int destroyedCount;
    int resumedCount;
    int pausedCount;

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks =
            new ActivityLifecycleTracker(this);

    ApplicationMonitor(Application application, EventBusProvider eventBus) {
        // Callbacks are registered before eventBus is set. This works because checks run 500 ms
        // later on the same thread, after the constructor returns.
        initialize(application);
        this.eventBus = eventBus;
    }

    private void initialize(Application application) {
        handler = new Handler();
        activityRef = new WeakReference<Activity>(null);
        checkTask = new StateCheckTask(this);
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Inform event bus that the application is currently in the background.
     */
    final void postBackground() {
        // The event goes out before applicationState changes. A subscriber that reads
        // getApplicationState while handling the event synchronously sees the old value.
        eventBus.postEvent(new ApplicationStateEvent(null, ApplicationState.APPLICATION_BACKGROUND));
        applicationState = ApplicationState.APPLICATION_BACKGROUND;
    }

    /**
     * Inform event bus that the application is currently in the foreground.
     */
    final void postForeground() {
        eventBus.postEvent(new ApplicationStateEvent(null, ApplicationState.APPLICATION_FOREGROUND));
        applicationState = ApplicationState.APPLICATION_FOREGROUND;
    }

    /**
     * Inform event bus that the application is currently terminated.
     */
    final void postTerminated() {
        eventBus.postEvent(new ApplicationStateEvent(null, ApplicationState.APPLICATION_TERMINATED));
        applicationState = ApplicationState.APPLICATION_TERMINATED;
    }

    /**
     * Delay a state change check for compensation for hand over time when activities switch.
     */
    final void scheduleStateCheck() {
        // Wait for a few ms to smooth out activity transitions
        handler.removeCallbacks(checkTask);
        // Every lifecycle event restarts the 500 ms wait. A pause followed by the next activity's
        // resume inside that window gives one check, with no background event in between.
        handler.postDelayed(checkTask, 500);
    }

    public ApplicationState getApplicationState(){
        return applicationState;
    }
}
