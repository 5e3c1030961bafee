/*
 * Supplies the video splash item: an android.resource URI built from the running app's package
 * name and a fixed numeric resource segment, with a fixed value of 4500 as its timestamp.
 */
package nz.co.dradevex.experienceseattle.splash;

import java.io.File;

import nz.co.dradevex.sdk.framework.features.providers.IdentifiedItem;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;

public class SplashConfig implements IdentifiedItem {

    @Override
    public String getName() {
        // SdkApplication's component must be ready when this runs, because the package name is
        // read at call time.
        return "android.resource://" + SdkApplication.getComponent().getContext().getPackageName() + File.separator + "2131230736";
    }

    @Override
    public long getTimestamp() {
        return 4500L;
    }

}
