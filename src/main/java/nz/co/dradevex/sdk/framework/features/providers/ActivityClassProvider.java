/*
 * Contract that names an Activity subclass by its Class object, without creating an instance.
 */
package nz.co.dradevex.sdk.framework.features.providers;

import android.app.Activity;

public interface ActivityClassProvider {

    public Class<? extends Activity> getActivityClass();
}
