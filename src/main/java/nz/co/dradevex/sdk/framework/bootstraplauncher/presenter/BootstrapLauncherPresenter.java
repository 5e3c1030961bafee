/*
 * Decides which screen the app opens first and hands control to it. `launch` attaches the view,
 * passes the incoming deep-link intent to the navigator, then starts either the custom launcher
 * activity from the feature provider or the default splash screen. It closes the launcher activity
 * through the view at the end.
 */
package nz.co.dradevex.sdk.framework.bootstraplauncher.presenter;

import android.content.Context;
import android.content.Intent;

import nz.co.dradevex.sdk.features.splashscreen.ui.SplashScreenActivity;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.features.model.FeatureFlag;
import nz.co.dradevex.sdk.framework.navigation.impl.contract.Navigator;
import nz.co.dradevex.sdk.framework.proxy.ProxyHolder;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

public class BootstrapLauncherPresenter extends ProxyHolder<LauncherView> {

    private final FeatureProvider features;
    private final Context context;
    private final Navigator router;

    public BootstrapLauncherPresenter(ResourceProvider resources,
                                      FeatureProvider features,
                                      Context context,
                                      Navigator router) {
        super(LauncherView.class, resources);
        this.features = features;
        this.context = context;
        this.router = router;
    }

    /**
     * The view is passed to `setProxy` before anything is called through `proxy`. The deep-link
     * intent is given to the router before the next screen starts, and `finish` follows
     * `startActivity`, so the launcher never remains on screen.
     */
    public void launch(LauncherView view, Intent deepLinkIntent) {
        setProxy(view);

        router.start(deepLinkIntent);

        // A configured custom launcher replaces the default splash screen
        Intent launchIntent;
        // When the `CustomLauncher` flag is on, the activity class comes from
        // `getCustomLauncher()`; otherwise the app opens `SplashScreenActivity`.
        if (features.isFeatureEnabled(FeatureFlag.CustomLauncher)) {
            launchIntent = new Intent(context, features.getCustomLauncher().getActivityClass());
        } else {
            launchIntent = new Intent(context, SplashScreenActivity.class);
        }

        proxy.startActivity(launchIntent);
        proxy.finish();
    }
}
