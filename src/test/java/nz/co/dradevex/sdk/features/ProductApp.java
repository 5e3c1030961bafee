package nz.co.dradevex.sdk.features;

import nz.co.dradevex.experienceseattle.framework.application.ExperienceSeattleApp;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.features.module.ModuleFactory;

/** The app as a product that turns switched-off features on: its features are handed to the SDK as a product's are. */
public abstract class ProductApp extends ExperienceSeattleApp {

    protected abstract FeatureProvider features();

    @Override
    protected ModuleFactory createTrackerComponentFactory() {
        return new ModuleFactory() {
            @Override
            public FeatureProvider createProvider() {
                return features();
            }
        };
    }
}
