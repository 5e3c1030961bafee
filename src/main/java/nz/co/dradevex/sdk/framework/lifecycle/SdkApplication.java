package nz.co.dradevex.sdk.framework.lifecycle;

import android.app.Application;

import nz.co.dradevex.sdk.framework.component.AppComponent;
import nz.co.dradevex.sdk.framework.component.FrameworkComponent;
import nz.co.dradevex.sdk.framework.features.model.FeatureFlag;
import nz.co.dradevex.sdk.framework.features.module.ModuleFactory;
import nz.co.dradevex.sdk.framework.lifecycle.tracker.ActivityLifecycleTracker;
import nz.co.dradevex.sdk.framework.module.ApplicationModule;

/**
 * The SDK's Application: builds the SDK component when the app starts and serves it to every part.
 * A product extends it and may hand its own features through {@link #createTrackerComponentFactory()}.
 */
public class SdkApplication extends Application {

    private static AppComponent component;
    private static SdkApplication instance;

    ActivityLifecycleTracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Stored before anything else runs: constructors reached from here already ask for it.
        component = FrameworkComponent.builder()
                .setApplicationModule(new ApplicationModule(this))
                .setCacheModule(createTrackerComponentFactory())
                .build();
        component.injectSdkApplication(this);
        registerActivityLifecycleCallbacks(tracker);
        component.getFacebookApi().initSdk();
        if (component.getFeatureProvider().isFeatureEnabled(FeatureFlag.RallaVo)) {
            component.getMapBuildingController().init();
        }
    }

    /**
     * The features of the product; the SDK's defaults unless a product overrides it.
     */
    protected ModuleFactory createTrackerComponentFactory() {
        return new ModuleFactory();
    }

    public static AppComponent getComponent() {
        return component;
    }

    /**
     * True while one of the app's activities is started.
     */
    public static boolean isInForeground() {
        return instance.tracker.isInForeground();
    }
}
