package nz.co.dradevex.sdk.features.welcomepopup;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Collections;

import nz.co.dradevex.experienceseattle.framework.features.AppFeatures;
import nz.co.dradevex.sdk.features.ProductApp;
import nz.co.dradevex.sdk.features.welcome.WelcomeItem;
import nz.co.dradevex.sdk.features.welcome.WelcomeItemAction;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.features.model.FeatureFlag;
import nz.co.dradevex.sdk.framework.features.providers.ItemSource;

/**
 * The app with a product config that greets visitors at the door: the app's own features plus Ticketing and the
 * zone service's welcome popup, offering one item that opens the aquarium's story.
 */
public class WelcomeProductApp extends ProductApp {

    /** What the popup last asked the product for: whether a countdown is shown. */
    static volatile Boolean askedOnlyActive;

    @Override
    protected FeatureProvider features() {
        return new WelcomeFeatures();
    }

    static class WelcomeFeatures extends AppFeatures {
        @Override
        public boolean isFeatureEnabled(FeatureFlag feature) {
            return feature == FeatureFlag.RallaVoWelcomePopup || feature == FeatureFlag.Ticketing
                    || super.isFeatureEnabled(feature);
        }

        @Override
        public ItemSource getRallaVoWelcomePopup() {
            return onlyActive -> {
                askedOnlyActive = onlyActive;
                return Collections.singletonList(openEntity("Visit the Seattle Aquarium", "entity/story/", "st-aquarium"));
            };
        }

        /**
         * WelcomeItem has neither a public constructor nor setters, so a product config can only make one
         * by reflection.
         */
        static WelcomeItem openEntity(String title, String type, String uid) {
            try {
                Constructor<WelcomeItem> make = WelcomeItem.class.getDeclaredConstructor();
                make.setAccessible(true);
                WelcomeItem item = make.newInstance();
                set(item, "title", title);
                set(item, "action", WelcomeItemAction.OpenEntity);
                set(item, "entityType", type);
                set(item, "entityUid", uid);
                return item;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void set(WelcomeItem item, String name, Object value) throws ReflectiveOperationException {
            Field field = WelcomeItem.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(item, value);
        }
    }
}
