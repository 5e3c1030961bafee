/*
 * Contract that returns an Activity subclass as a Class object, with the same shape as
 * ActivityClassProvider.
 */
package nz.co.dradevex.sdk.framework.features.providers;

import android.app.Activity;

public interface LaunchActivityProvider {
    public Class<? extends Activity> getActivityClass();
}
