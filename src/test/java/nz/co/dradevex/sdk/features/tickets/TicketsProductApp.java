package nz.co.dradevex.sdk.features.tickets;

import nz.co.dradevex.experienceseattle.framework.features.AppFeatures;
import nz.co.dradevex.sdk.features.ProductApp;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.features.model.FeatureFlag;
import nz.co.dradevex.sdk.framework.features.model.ModuleKind;
import nz.co.dradevex.sdk.framework.features.model.SectionConfig;

/**
 * The app with a product config that sells tickets: the app's own features plus Ticketing, and a profile whose
 * section lists the signed-in visitor's tickets, handed to the SDK as a product hands its features.
 */
public class TicketsProductApp extends ProductApp {

    @Override
    protected FeatureProvider features() {
        return new TicketsFeatures();
    }

    static class TicketsFeatures extends AppFeatures {
        private final SectionConfig profile = new SectionConfig(true, false);

        TicketsFeatures() {
            profile.getTypes().add(ModuleKind.Ticket);
        }

        @Override
        public boolean isFeatureEnabled(FeatureFlag feature) {
            return feature == FeatureFlag.Ticketing || super.isFeatureEnabled(feature);
        }

        @Override
        public SectionConfig getFeatureOptions() {
            return profile;
        }
    }
}
