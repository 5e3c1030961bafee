package nz.co.dradevex.experienceseattle.framework.application;

import nz.co.dradevex.experienceseattle.framework.di.AppComponent;
import nz.co.dradevex.experienceseattle.framework.di.DaggerAppComponent;
import nz.co.dradevex.experienceseattle.framework.config.AppConfig;
import nz.co.dradevex.sdk.framework.features.module.ModuleFactory;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

/**
 * Application class. Specifies a custom configuration for the SDK through {@link AppConfig}.
 */
public class ExperienceSeattleApp extends SdkApplication {

    private static ExperienceSeattleApp instance;
    private AppComponent component2;

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is stored before component2 is built, so getComponent2 returns null until
        // this line completes.
        instance = this;
        component2 = DaggerAppComponent.builder()
                .appModule(getComponent())
                .build();
    }

    @Override
    protected ModuleFactory createTrackerComponentFactory() {
        return new AppConfig();
    }

    /**
     * Valid only after onCreate; before that, instance is null and this throws
     * NullPointerException.
     */
    public static AppComponent getComponent2() {
        return instance.component2;
    }
}
