/*
 * Declares what the dependency graph built by ComponentBuilder.build exposes. Its getters hand out
 * shared services such as the executor, preferences, event bus and location resolver, along with
 * the presenters behind lists, maps, tickets and video. Its inject methods take an existing
 * fragment, activity or the SdkApplication whose dependencies are to be supplied. Code outside the
 * graph, such as SchemaUpgrader, reaches it through SdkApplication.getComponent(), so the
 * component has to be reachable there before such code runs.
 */
package nz.co.dradevex.sdk.framework.component;

import android.content.Context;

import nz.co.dradevex.sdk.features.changepassword.ChangePasswordActivity;
import nz.co.dradevex.sdk.features.exploremap.presenter.ExploreMapPresenter;
import nz.co.dradevex.sdk.features.favourites.list.FavouritesPresenter;
import nz.co.dradevex.sdk.features.tilehomepage.ui.TileHomepageFragment;
import nz.co.dradevex.sdk.features.localnotification.ui.TriceLocalNotificationFragment;
import nz.co.dradevex.sdk.features.map.ui.MapActivity;
import nz.co.dradevex.sdk.features.navmenu.presentation.NavMenuPresenter;
import nz.co.dradevex.sdk.features.navmenu.ui.NavMenuFragment;
import nz.co.dradevex.sdk.features.panorama.ui.PanoramaFragment;
import nz.co.dradevex.sdk.features.register.view.RegisterFragment;
import nz.co.dradevex.sdk.features.setting.SettingActivity;
import nz.co.dradevex.sdk.features.signin.ui.SignInFragment;
import nz.co.dradevex.sdk.features.splashscreen.ui.SplashScreenActivity;
import nz.co.dradevex.sdk.features.tags.api.TagSpanFormatter;
import nz.co.dradevex.sdk.features.tickets.detail.SessionTicketsPresenter;
import nz.co.dradevex.sdk.features.tickets.detail.SingleTicketPresenter;
import nz.co.dradevex.sdk.features.modulelist.ModuleListFragment;
import nz.co.dradevex.sdk.features.video.player.VideoPlayerPresenter;
import nz.co.dradevex.sdk.features.welcomepopup.WelcomePopupFragment;
import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.audio.PlaybackProgressTracker;
import nz.co.dradevex.sdk.framework.bootstraplauncher.ui.BootstrapLauncherActivity;
import nz.co.dradevex.sdk.framework.color.api.ColorProvider;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.ContentPresenterImpl;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.ModuleListPresenter;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.highlights.presenter.HighlightsPresenter;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.story.list.StoryListPresenter;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.tag.list.TagListPresenter;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.tour.list.TourListPresenter;
import nz.co.dradevex.sdk.framework.device.api.DeviceInfo;
import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.facebook.api.FacebookApi;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.font.api.TypefaceProvider;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.location.resolution.LocationResolver;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.network.client.api.AuthSession;
import nz.co.dradevex.sdk.framework.customgroup.source.CustomGroupSource;
import nz.co.dradevex.sdk.framework.preferences.api.PreferencesStore;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.threading.api.Executor;
import nz.co.dradevex.sdk.framework.map.building.MapBuildingController;

/**
 * Produced by ComponentBuilder.build. getLogger yields the Logger that SchemaUpgrader reads once,
 * when that class loads.
 */
public interface AppComponent {
    ColorProvider getColorProvider();
    /**
     * The value lands in a static field, so a different Logger returned later never reaches
     * SchemaUpgrader's migration messages.
     */
    Logger getLogger();
    FeatureProvider getFeatureProvider();
    CustomGroupSource getCustomGroupSource();
    FacebookApi getFacebookApi();
    TagSpanFormatter getTagSpanFormatter();

    /**
     * The inject methods return nothing and take an instance that already exists, so anything they
     * supply reaches that instance only if the method is called on it before use.
     */
    void injectModuleList(ModuleListFragment fragment);

    void injectRegister(RegisterFragment fragment);

    void injectChangePassword(ChangePasswordActivity fragment);

    void injectSignIn(SignInFragment fragment);

    void injectTileHomepage(TileHomepageFragment fragment);

    void injectLocalNotification(TriceLocalNotificationFragment triceLocalNotificationFragment);

    void injectWelcomePopup(WelcomePopupFragment fragment);
    void injectMap(MapActivity activity);

    void injectNavMenu(NavMenuFragment fragment);

    void injectPanorama(PanoramaFragment fragment);

    void injectSettings(SettingActivity fragment);

    void injectSplashScreen(SplashScreenActivity activity);

    void injectSdkApplication(SdkApplication app);

    void injectBootstrapLauncher(BootstrapLauncherActivity activity);

    Context getContext();

    /**
     * getHttpClient yields the AuthSession.
     */
    AuthSession getHttpClient();

    /**
     * Executor here is the SDK's threading.api type, not java.util.concurrent.Executor, so a
     * platform executor cannot be passed where this one is expected.
     */
    Executor getExecutor();

    PreferencesStore getPreferencesStore();

    ResourceProvider getResourceProvider();

    EventBusApi getEventBus();

    LocationResolver getLocationResolver();

    DeviceInfo getDeviceInfo();

    TypefaceProvider getTypefaceProvider();

    MapBuildingController getMapBuildingController();

    ContentPresenterImpl getContentPresenter();

    ModuleListPresenter getTabModuleListPresenter();

    NavMenuPresenter getNavMenu();

    FavouritesPresenter getFavourites();

    VideoPlayerPresenter getVideo();

    PlaybackProgressTracker getPlaybackProgressTracker();

    StoryListPresenter getStoryListPresenter();

    /**
     * This is the ModuleListPresenter from contentpresenter.presenters.module.list, written out in
     * full. The imported ModuleListPresenter returned by getTabModuleListPresenter is a different
     * class from contentpresenter.common.modulelist, and mixing the two up changes which presenter
     * a caller gets.
     */
    nz.co.dradevex.sdk.framework.contentpresenter.presenters.module.list.ModuleListPresenter getModuleListPresenter();

    HighlightsPresenter getHighlightsPresenter();

    TourListPresenter getTourListPresenter();

    TagListPresenter getTagListPresenter();

    ExploreMapPresenter getExploreMap();

    SessionTicketsPresenter getSessionTickets();

    /**
     * Returns the SingleTicketPresenter.
     */
    SingleTicketPresenter getSingleTicketPresenter();

    Analytics getAnalyticsComponent();

}
