/*
 * The two counters change only in the lifecycle callbacks, which Android delivers on the main
 * thread. isInForeground reads started directly. Events go out through the event bus as
 * LifecycleEvents that all share one name and differ only by state.
 */
package nz.co.dradevex.sdk.framework.lifecycle.tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import nz.co.dradevex.sdk.framework.device.api.DeviceInfo;
import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.eventbus.events.LifecycleEvent;
import nz.co.dradevex.sdk.framework.eventbus.events.LifecycleState;
import nz.co.dradevex.sdk.framework.facebook.api.FacebookApi;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

/**
 * Counts the app's created and started activities and posts a {@link LifecycleEvent} when the app enters the
 * foreground (first activity started), the background (last one stopped) or is destroyed (last one destroyed).
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private static final String EVENT_NAME = "ApplicationLifecycle";

    private final Logger logger;
    private final EventBusApi eventBus;
    private int created;
    private int started;

    /**
     * Only the logger and event bus are kept; the other five parameters are accepted and not
     * stored.
     */
    public ActivityLifecycleTracker(Logger logger, EventBusApi eventBus, FeatureProvider features,
                                    ResourceProvider resources, FacebookApi facebook, Context context,
                                    DeviceInfo deviceInfo) {
        this.logger = logger;
        this.eventBus = eventBus;
    }

    public boolean isInForeground() {
        return started > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        created++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old value. The first start (0 becomes 1) posts; a second
        // activity starting (1 becomes 2) does not.
        if (started++ == 0) {
            post(LifecycleState.ApplicationEnteredForeground);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The pre-decrement compares the new value, so only the stop that takes the count from 1
        // to 0 posts. Activity A stopping while B is still started leaves 1 and posts nothing.
        if (--started == 0) {
            post(LifecycleState.ApplicationEnteredBackground);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // created is decremented even when the event is skipped. Rotating the only activity takes
        // it from 1 to 0 here and back to 1 in onActivityCreated without posting.
        if (--created == 0 && !activity.isChangingConfigurations()) {
            post(LifecycleState.ApplicationDestroyed);
        }
    }

    private void post(LifecycleState state) {
        logger.debug("application " + state);
        // Every event carries the same name, ApplicationLifecycle, so listeners tell the events
        // apart by their state.
        eventBus.post(new LifecycleEvent(EVENT_NAME, state));
    }
}
