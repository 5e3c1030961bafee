/*
 * Feeds Activity lifecycle events into an ApplicationMonitor. Created, resumed, paused and
 * destroyed events bump the monitor's counters and reschedule its delayed state check, so a burst
 * of events during an activity switch collapses into one check. Started, stopped and save-state
 * events are ignored.
 */
package nz.co.rallavo.zta;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Implementation of ActivityLifecycleCallbacks to detect state changes.
 */
class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    final ApplicationMonitor monitor;

    ActivityLifecycleTracker(ApplicationMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        monitor.createdCount++;
        // Keeps only a weak reference to the newest created activity, so the monitor does not hold
        // it alive; StateCheckTask reads it when the created and destroyed counts are equal.
        monitor.activityRef = new WeakReference<Activity>(activity);
        monitor.scheduleStateCheck();
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        monitor.resumedCount++;
        monitor.scheduleStateCheck();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        monitor.pausedCount++;
        monitor.scheduleStateCheck();
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        monitor.destroyedCount++;
        // Clearing the reference lets the next state check report termination once the destroyed
        // count has caught up with the created count.
        monitor.activityRef = new WeakReference<Activity>(null);
        monitor.scheduleStateCheck();
    }

}
