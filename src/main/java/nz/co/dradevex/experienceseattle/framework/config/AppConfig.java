/*
 * Plugs the app's own feature set into the SDK: the application returns this factory, and each
 * call to createProvider hands back a new AppFeatures.
 */
package nz.co.dradevex.experienceseattle.framework.config;

import nz.co.dradevex.experienceseattle.framework.features.AppFeatures;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.features.module.ModuleFactory;

/**
 * SDK specific implementation that provides a custom FeatureProvider.
 */
public class AppConfig extends ModuleFactory {

    @Override
    public FeatureProvider createProvider() {
        return new AppFeatures();
    }

}
