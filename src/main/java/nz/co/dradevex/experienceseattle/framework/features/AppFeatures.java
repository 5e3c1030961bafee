/*
 * Tells the SDK which optional features are on and supplies the app's own pieces: a fixed flag
 * set, tour and favourites layouts, a loading transition, a splash item and a custom menu. The
 * flags, the tagging mode and the splash item are fixed once in the constructor and reused. A new
 * loading indicator is made on each request, and the menu is fetched from the application's menu
 * component on each call.
 */
package nz.co.dradevex.experienceseattle.framework.features;

import java.util.HashSet;
import java.util.Set;

import nz.co.dradevex.experienceseattle.R;
import nz.co.dradevex.experienceseattle.loading.LoadingIndicator;
import nz.co.dradevex.experienceseattle.splash.SplashConfig;
import nz.co.dradevex.experienceseattle.framework.application.ExperienceSeattleApp;
import nz.co.dradevex.sdk.framework.features.providers.CustomMenuFeature;
import nz.co.dradevex.sdk.framework.features.providers.IdentifiedItem;
import nz.co.dradevex.sdk.framework.features.providers.TransitionProvider;
import nz.co.dradevex.sdk.framework.features.defaults.DefaultFeatures;
import nz.co.dradevex.sdk.framework.features.model.FeatureFlag;
import nz.co.dradevex.sdk.framework.features.model.TicketingDisplayMode;

/**
 * FeatureProvider implementation. This specifies which features and modules of the SDK are enabled.
 */
public class AppFeatures extends DefaultFeatures {

    private final TicketingDisplayMode displayMode;
    private final SplashConfig splashConfig;

    public AppFeatures() {
        // HashSet keeps one entry per flag, so adding Favourite a second time leaves the set at
        // six flags.
        final Set<FeatureFlag> enabled = new HashSet<>();
        enabled.add(FeatureFlag.RallaVo);
        enabled.add(FeatureFlag.Panorama);
        enabled.add(FeatureFlag.Tagging);
        enabled.add(FeatureFlag.Favourite);
        enabled.add(FeatureFlag.VideoSplash);
        enabled.add(FeatureFlag.Favourite);
        enabled.add(FeatureFlag.BlurredEntityBackground);

        setEnabledFeatures(enabled);

        displayMode = TicketingDisplayMode.ShowAsModule;
        splashConfig = new SplashConfig();
    }

    @Override
    public CustomMenuFeature getCustomMenu() {
        // Requires ExperienceSeattleApp.onCreate to have run; before that the static instance is
        // null and this throws a NullPointerException. Each call returns a newly built MenuConfig,
        // since the component does not cache it.
        return ExperienceSeattleApp.getMenuComponent().getMenuConfig();
    }

    @Override
    public TransitionProvider getCustomLoadingIndicator() {
        return new LoadingIndicator();
    }

    @Override
    public int getTourModuleLayout() {
        return R.layout.module_tour_option_2;
    }

    @Override
    public int getTourStoryModuleLayout() {
        return R.layout.module_tour_story_option_2;
    }

    @Override
    public int getFavouritesItemLayout() {
        return R.layout.favourites_item_view_holder_option2;
    }

    @Override
    public TicketingDisplayMode getTagging() {
        return displayMode;
    }

    @Override
    public boolean isFlagEnabled() {
        // Returns true on every call and does not look at the set passed to setEnabledFeatures.
        return true;
    }

    @Override
    public IdentifiedItem getVideoSplash() {
        // The same SplashConfig is returned on every call; its values are worked out when its
        // getters run, not here.
        return splashConfig;
    }



}
