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
    private AppComponent menuComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is stored before menuComponent is built, so getMenuComponent returns null until
        // this line completes.
        instance = this;
        menuComponent = DaggerAppComponent.builder()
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
    public static AppComponent getMenuComponent() {
        return instance.menuComponent;
    }
}
