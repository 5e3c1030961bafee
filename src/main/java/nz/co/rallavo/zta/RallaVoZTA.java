package nz.co.rallavo.zta;

import android.app.Application;
import android.content.Context;

import nz.co.rallavo.zta.internal.support.ApplicationState;
import nz.co.rallavo.zta.internal.support.RallaVoComponentHolder;

/**
 * This is the default entry point to the RallaVo ZTA SDK.
 *
 * The RallaVo class should be initialised in the main Application class of your Android
 * application.
 * The following code is an example of how this class can be initialised.
 *
 * <pre>
 * public class MyApplication extends Application {
 *
 *     @Override
 *     public void onCreate() {
 *         super.onCreate();
 *         RallaVoZTA.init(this);
 *     }
 *
 * }
 * </pre>
 *
 * The application class can then be set in the Android manifest like this:
 *
 * <pre>
 * &lt;application
 *         android:name="MyApplication"
 *         android:icon="@drawable/ic_launcher"
 *         android:label="@string/app_name"
 *         android:theme="@style/AppTheme"
 *         >
 * &lt;/application&gt;
 * </pre>
 *
 */
public final class RallaVoZTA {

    /**
     * Tracks the lifecycle state of the application.
     */
    private static ApplicationMonitor core;
    /**
     * Set only by init. It stays null until init has been called.
     */
    private static Context applicationContext;

    /**
     * Cannot initialise this class. This is a static entry class.
     */
    private RallaVoZTA() { }

    /**
     * Initialise RallaVo.
     * RallaVo needs access to an Application object.
     *
     * @param application The Android Application to use for RallaVo.
     */
    public static synchronized void init(Application application) {
        applicationContext = application.getApplicationContext();
        // A second init replaces core, but the earlier monitor's lifecycle callbacks stay
        // registered with the application.
        core = new ApplicationMonitor(application, RallaVoComponentHolder.getComponent().getEventBusProvider());
    }

    /**
     * Returns the application context once RallaVo has been initialised.
     * If RallaVo hasn't been initialised, a RuntimeException will be thrown.
     *
     * @return Application Context for use throughout the RallaVo Framework.
     */
    public static Context getApplicationContext() {
        if (applicationContext == null) {
            // UnsupportedOperationException is the RuntimeException mentioned above.
            throw new UnsupportedOperationException("You need to initialise RallaVo in your main application before using RallaVo.");
        }
        return applicationContext;
    }

    public static ApplicationState getApplicationState(){
        // Requires init, because core is null before it.
        return core.getApplicationState();
    }
}
