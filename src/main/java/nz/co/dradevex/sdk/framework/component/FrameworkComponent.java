/*
 * Builds and holds the SDK's object graph. initialize creates one javax.inject Provider or
 * MembersInjector per binding from the modules carried by ComponentBuilder, and passes providers
 * already assigned into later factories, so the assignments must run in dependency order. Shared
 * services are mostly wrapped in DoubleCheck.provider, which builds the object on the first get()
 * and returns that same instance afterwards; presenters and a few services keep their factory
 * providers unwrapped. AppComponent callers read bindings through the getters. Each inject method
 * hands an activity, a fragment or the SdkApplication to the MembersInjector built from the
 * matching presenter provider.
 */
package nz.co.dradevex.sdk.framework.component;

import android.app.Application;
import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import nz.co.dradevex.sdk.features.changepassword.ChangePasswordActivity;
import nz.co.dradevex.sdk.features.changepassword.ChangePasswordActivityMembersInjector;
import nz.co.dradevex.sdk.features.changepassword.ChangePasswordPresenter;
import nz.co.dradevex.sdk.features.changepassword.ChangePasswordPresenterFactory;
import nz.co.dradevex.sdk.features.favourites.list.FavouritesPresenter;
import nz.co.dradevex.sdk.features.favourites.list.FavouritesPresenterFactory;
import nz.co.dradevex.sdk.features.exploremap.presenter.ExploreMapPresenter;
import nz.co.dradevex.sdk.features.exploremap.presenter.ExploreMapPresenter_Factory;
import nz.co.dradevex.sdk.features.tilehomepage.presenter.TileHomepagePresenter;
import nz.co.dradevex.sdk.features.tilehomepage.presenter.TileHomepagePresenterFactory;
import nz.co.dradevex.sdk.features.tilehomepage.ui.TileHomepageFragment;
import nz.co.dradevex.sdk.features.tilehomepage.ui.TileHomepageFragmentMembersInjector;
import nz.co.dradevex.sdk.features.localnotification.TriceLocalNotificationPresenter;
import nz.co.dradevex.sdk.features.localnotification.TriceLocalNotificationPresenter_Factory;
import nz.co.dradevex.sdk.features.localnotification.ui.TriceLocalNotificationFragment;
import nz.co.dradevex.sdk.features.localnotification.ui.TriceLocalNotificationFragment_MembersInjector;
import nz.co.dradevex.sdk.features.map.screen.MapPresenter;
import nz.co.dradevex.sdk.features.map.screen.MapPresenterFactory;
import nz.co.dradevex.sdk.features.map.ui.MapActivity;
import nz.co.dradevex.sdk.features.map.ui.MapActivityMembersInjector;
import nz.co.dradevex.sdk.features.modulelist.ModuleListFragment;
import nz.co.dradevex.sdk.features.modulelist.ModuleListFragmentMembersInjector;
import nz.co.dradevex.sdk.features.navmenu.presentation.NavMenuInteractorFactory;
import nz.co.dradevex.sdk.features.navmenu.presentation.NavMenuPresenter;
import nz.co.dradevex.sdk.features.navmenu.presentation.NavMenuPresenter2;
import nz.co.dradevex.sdk.features.navmenu.presentation.NavMenuPresenterFactory;
import nz.co.dradevex.sdk.features.navmenu.ui.NavMenuFragment;
import nz.co.dradevex.sdk.features.navmenu.ui.NavMenuFragment_MembersInjector;
import nz.co.dradevex.sdk.features.panorama.presenter.PanoramaPresenter;
import nz.co.dradevex.sdk.features.panorama.presenter.PanoramaPresenterFactory;
import nz.co.dradevex.sdk.features.panorama.ui.PanoramaFragment;
import nz.co.dradevex.sdk.features.panorama.ui.PanoramaFragment_MembersInjector;
import nz.co.dradevex.sdk.features.register.RegisterPresenter;
import nz.co.dradevex.sdk.features.register.RegisterPresenterFactory;
import nz.co.dradevex.sdk.features.register.view.RegisterFragment;
import nz.co.dradevex.sdk.features.register.view.RegisterFragmentMembersInjector;
import nz.co.dradevex.sdk.features.setting.SettingActivity;
import nz.co.dradevex.sdk.features.setting.SettingActivityMembersInjector;
import nz.co.dradevex.sdk.features.setting.SettingPresenter;
import nz.co.dradevex.sdk.features.setting.SettingPresenterFactory;
import nz.co.dradevex.sdk.features.signin.SignInPresenter;
import nz.co.dradevex.sdk.features.signin.SignInPresenterFactory;
import nz.co.dradevex.sdk.features.signin.ui.SignInFragment;
import nz.co.dradevex.sdk.features.signin.ui.SignInFragment_MembersInjector;
import nz.co.dradevex.sdk.features.splashscreen.flow.SplashPresenter;
import nz.co.dradevex.sdk.features.splashscreen.flow.SplashPresenterFactory;
import nz.co.dradevex.sdk.features.splashscreen.ui.SplashScreenActivity;
import nz.co.dradevex.sdk.features.splashscreen.ui.SplashScreenActivityMembersInjector;
import nz.co.dradevex.sdk.features.tags.api.TagSpanFormatter;
import nz.co.dradevex.sdk.features.tags.impl.TagFormatterFactory;
import nz.co.dradevex.sdk.features.tickets.detail.SessionTicketsPresenter;
import nz.co.dradevex.sdk.features.tickets.detail.SessionTicketsPresenterFactory;
import nz.co.dradevex.sdk.features.tickets.detail.SingleTicketPresenter;
import nz.co.dradevex.sdk.features.tickets.detail.SingleTicketPresenterFactory;
import nz.co.dradevex.sdk.features.tickets.sessions.SessionListPresenter;
import nz.co.dradevex.sdk.features.tickets.sessions.SessionListPresenterFactory;
import nz.co.dradevex.sdk.features.video.player.VideoPlayerPresenter;
import nz.co.dradevex.sdk.features.video.player.VideoPlayerPresenterFactory;
import nz.co.dradevex.sdk.features.welcome.WelcomePresenter;
import nz.co.dradevex.sdk.features.welcome.WelcomePresenterFactory;
import nz.co.dradevex.sdk.features.welcomepopup.WelcomePopupFragment;
import nz.co.dradevex.sdk.features.welcomepopup.WelcomePopupFragmentInjector;
import nz.co.dradevex.sdk.framework.analytics.di.AnalyticsModule_Factory;
import nz.co.dradevex.sdk.framework.analytics.service.api.Analytics;
import nz.co.dradevex.sdk.framework.api.config.ApiConfig;
import nz.co.dradevex.sdk.framework.api.di.ApiConfigFactory;
import nz.co.dradevex.sdk.framework.location.di.LocationModule_Factory;
import nz.co.dradevex.sdk.framework.agreement.di.AgreementActionsFactory;
import nz.co.dradevex.sdk.framework.agreement.impl.api.AgreementActions;
import nz.co.dradevex.sdk.framework.audio.PlaybackProgressTracker;
import nz.co.dradevex.sdk.framework.audio.PlaybackProgressTrackerFactory;
import nz.co.dradevex.sdk.framework.bootstraplauncher.presenter.BootstrapLauncherPresenter;
import nz.co.dradevex.sdk.framework.bootstraplauncher.presenter.BootstrapLauncherPresenterFactory;
import nz.co.dradevex.sdk.framework.bootstraplauncher.ui.BootstrapLauncherActivity;
import nz.co.dradevex.sdk.framework.bootstraplauncher.ui.BootstrapLauncherActivityMembersInjector;
import nz.co.dradevex.sdk.framework.auth.di.ServiceModuleFactory;
import nz.co.dradevex.sdk.framework.presenterhost.PresenterHost;
import nz.co.dradevex.sdk.framework.cache.db.api.CacheStore;
import nz.co.dradevex.sdk.framework.cache.di.DatabaseStoreFactory;
import nz.co.dradevex.sdk.framework.cache.di2.CacheStoreFactory;
import nz.co.dradevex.sdk.framework.color.api.ColorProvider;
import nz.co.dradevex.sdk.framework.color.di.ColorProviderFactory;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.ContentPresenterImpl;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.ModulePresenterFactory;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.ModuleListPresenter;
import nz.co.dradevex.sdk.framework.contentpresenter.common.modulelist.ModuleListPresenterFactory;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.story.list.StoryListPresenter;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.story.list.StoryListPresenter_Factory;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.tour.list.TourListPresenter;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.tour.list.TourListPresenterFactory;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.highlights.presenter.HighlightsPresenter;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.highlights.presenter.HighlightsPresenterFactory;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.tag.list.TagListPresenter;
import nz.co.dradevex.sdk.framework.contentpresenter.presenters.tag.list.TagListPresenter_Factory;
import nz.co.dradevex.sdk.framework.customgroup.source.CustomGroupSource;
import nz.co.dradevex.sdk.framework.device.api.DeviceInfo;
import nz.co.dradevex.sdk.framework.device.di.DeviceModuleFactory;
import nz.co.dradevex.sdk.framework.eventbus.api.EventBusApi;
import nz.co.dradevex.sdk.framework.eventbus.di.EventBusProvider2;
import nz.co.dradevex.sdk.framework.facebook.api.FacebookApi;
import nz.co.dradevex.sdk.framework.facebook.di.FacebookProvider;
import nz.co.dradevex.sdk.framework.favourite.manager.api.FavouriteRepository;
import nz.co.dradevex.sdk.framework.features.contract.FeatureProvider;
import nz.co.dradevex.sdk.framework.font.api.TypefaceProvider;
import nz.co.dradevex.sdk.framework.font.di.ProvideTypefaceProviderFactory;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplicationMembersInjector;
import nz.co.dradevex.sdk.framework.lifecycle.tracker.ActivityLifecycleTracker;
import nz.co.dradevex.sdk.framework.lifecycle.tracker.ActivityLifecycleTrackerFactory;
import nz.co.dradevex.sdk.framework.location.resolution.LocationResolver;
import nz.co.dradevex.sdk.framework.map.building.MapBuildingController;
import nz.co.dradevex.sdk.framework.module.ApplicationFactory;
import nz.co.dradevex.sdk.framework.module.ContextFactory;
import nz.co.dradevex.sdk.framework.network.client.api.AuthSession;
import nz.co.dradevex.sdk.framework.network.module.NetworkModule_ProvideClientFactory;
import nz.co.dradevex.sdk.framework.permission.gateway.PermissionGateway;
import nz.co.dradevex.sdk.framework.permission.inject.PermissionGatewayProvider;
import nz.co.dradevex.sdk.framework.preferences.api.PreferencesStore;
import nz.co.dradevex.sdk.framework.preferences.di.PreferencesStoreFactory;
import nz.co.dradevex.sdk.framework.presenter.di.PresenterProvider;
import nz.co.dradevex.sdk.framework.presenter.di2.ProvidePresenterFactory;
import nz.co.dradevex.sdk.framework.navigation.impl.contract.Navigator;
import nz.co.dradevex.sdk.framework.logging.module.LoggerProvider;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.menu.module.PageHistoryProvider;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.threading.api.Executor;
import nz.co.dradevex.sdk.framework.threading.di.MainExecutorFactory;
import nz.co.dradevex.sdk.framework.ticketing.inject.TicketProviderBinding;
import nz.co.dradevex.sdk.framework.ticketing.providers.callbacks.SessionLoadCallback;
import nz.co.dradevex.sdk.framework.rallavo.di.RallaVoManagerFactory;
import nz.co.dradevex.sdk.framework.features.module.ModuleProviderFactory;
import nz.co.dradevex.sdk.framework.util.factory.TimeCalculatorModule_ProvideFactory;
import nz.co.dradevex.sdk.framework.util.time.contract.TimeCalculator;
import nz.co.dradevex.sdk.framework.wiring.di.WiringModuleFactory;
import nz.co.dradevex.sdk.framework.entity.callback.EntityRequester;

/**
 * Every field is assigned once, inside initialize, and after that is only read by the getters and
 * inject methods, so the component has no other mutable state.
 */
public final class FrameworkComponent implements AppComponent{

    /**
     * Field names here do not track the types they hold: cacheStore holds the ApiConfig,
     * settingsStore the ResourceProvider and preferencesProvider the Logger, so trace each
     * dependency by its declared type. This EntityRequester provider is stored without a
     * DoubleCheck wrapper.
     */
    private Provider<EntityRequester> dataSourceProvider;
    private Provider<CacheStore> fileProvider;
    /**
     * No getter returns the ApiConfig; only the AuthSession, SessionLoadCallback, Analytics and
     * SingleTicketPresenter factories read it.
     */
    private Provider<ApiConfig> cacheStore;
    private Provider<PreferencesStore> sessionStore;
    private Provider<Logger> preferencesProvider;
    private Provider<ColorProvider> storageProvider;
    /**
     * The FavouriteRepository is read only by the content and favourites presenter factories, and
     * no getter returns it.
     */
    private Provider<FavouriteRepository> networkProvider;
    private Provider<TagSpanFormatter> notificationProvider;
    private Provider<EventBusApi> resourceProvider;
    /**
     * Stored without a DoubleCheck wrapper; its only consumer is the SdkApplication members
     * injector.
     */
    private Provider<ActivityLifecycleTracker> eventsProvider;
    /**
     * No getter returns the Application.
     */
    private Provider<Application> application;
    private Provider<Context> context;
    private MembersInjector<SdkApplication> eventsMembersInjector;
    private Provider<MapBuildingController> syncProvider;
    private Provider<AuthSession> appConfigProvider;
    /**
     * Read by the PresenterHost, SessionListPresenter and WelcomePresenter factories; no getter
     * returns it.
     */
    private Provider<SessionLoadCallback> ticketingProvider;
    /**
     * The PresenterHost feeds the sign-in, welcome, content, nav menu, setting, change-password
     * and register presenters, and no getter returns it.
     */
    private Provider<PresenterHost> accountServiceProvider;

    private Provider<TypefaceProvider> networkClientProvider;
    private Provider<Executor> trackingProvider;
    private Provider<ResourceProvider> settingsStore;
    private Provider<LocationResolver> analyticsProvider;
    private Provider<DeviceInfo> configStore;

    /**
     * The PermissionGateway is read only by the LocationResolver and splash presenter factories.
     */
    private Provider<PermissionGateway> imageLoaderProvider;
    private Provider<FeatureProvider> apiProvider;
    private Provider<FacebookApi> deviceProvider;

    private Provider<Navigator> mediaPlayerProvider;
    private Provider<CustomGroupSource> locationServiceProvider;
    private Provider<TimeCalculator> sensorProvider;
    private Provider<Analytics> accountProvider;
    private Provider<SignInPresenter> guideProvider;
    private MembersInjector<SignInFragment> guideMembersInjector;
    private Provider<TileHomepagePresenter> mediaProvider;
    private MembersInjector<TileHomepageFragment> mediaMembersInjector;
    private Provider<SessionListPresenter> tourProvider;
    private MembersInjector<ModuleListFragment> tourMembersInjector;
    private Provider<WelcomePresenter> favouritesProvider;
    private MembersInjector<WelcomePopupFragment> favouritesMembersInjector;
    private Provider<TriceLocalNotificationPresenter> searchProvider;
    private MembersInjector<TriceLocalNotificationFragment> searchMembersInjector;
    private Provider<BootstrapLauncherPresenter> bootstrapLauncherProvider;
    private MembersInjector<BootstrapLauncherActivity> bootstrapLauncherMembersInjector;
    private Provider<ContentPresenterImpl> contentPresenterProvider;
    private Provider<ModuleListPresenter> moduleListPresenterProvider;
    private Provider<NavMenuPresenter> navMenuProvider;
    private Provider<FavouritesPresenter> aboutProvider;
    private Provider<VideoPlayerPresenter> videoProvider;
    private Provider<PlaybackProgressTracker> audioProvider;
    private Provider<StoryListPresenter> textPresenterProvider;
    /**
     * Fully qualified because this ModuleListPresenter comes from a different package than the
     * imported one. It backs getModuleListPresenter, while moduleListPresenterProvider backs
     * getTabModuleListPresenter.
     */
    private Provider<nz.co.dradevex.sdk.framework.contentpresenter.presenters.module.list.ModuleListPresenter> imagePresenterProvider;
    private Provider<HighlightsPresenter> highlightsPresenterProvider;
    private Provider<TourListPresenter> mapPresenterProvider;
    private Provider<TagListPresenter> videoPresenterProvider;
    private Provider<ExploreMapPresenter> exploreMapProvider;
    private Provider<SessionTicketsPresenter> bookmarksProvider;
    private Provider<SingleTicketPresenter> bookmarksListProvider;
    private Provider<SplashPresenter> splashScreenProvider;
    private MembersInjector<SplashScreenActivity> splashScreenMembersInjector;
    private Provider<MapPresenter> mapProvider;
    private MembersInjector<MapActivity> mapMembersInjector;
    private Provider<SettingPresenter> settingsProvider;
    private MembersInjector<SettingActivity> settingsMembersInjector;
    private Provider<ChangePasswordPresenter> changePasswordProvider;
    private MembersInjector<ChangePasswordActivity> changePasswordMembersInjector;
    private Provider<NavMenuPresenter2> navMenuItemProvider;
    private MembersInjector<NavMenuFragment> navMenuMembersInjector;
    private Provider<PanoramaPresenter> panoramaProvider;
    private MembersInjector<PanoramaFragment> panoramaMembersInjector;
    /**
     * Memoized, and read only by the RegisterPresenter factory.
     */
    private Provider<AgreementActions> locationProvider;
    private Provider<RegisterPresenter> downloadProvider;
    private MembersInjector<RegisterFragment> downloadMembersInjector;

    /**
     * Package-private, so code outside this package cannot call it directly. initialize has to
     * finish here because every getter and inject method dereferences a field that it assigns.
     */
    FrameworkComponent (ComponentBuilder builder){
        // The assert runs only when Java assertions are enabled. Without them, a null builder
        // fails instead with a NullPointerException at the first module read in initialize.
        assert builder != null;

        initialize(builder);
    }

    public static ComponentBuilder builder(){
        // Each call returns a new builder. Components built from separate builders share no cached
        // instances, because each DoubleCheck wrapper belongs to the component that created it.
        return new ComponentBuilder();
    }

    /**
     * Java evaluates a factory's arguments when its statement runs, so a provider passed in before
     * its own field is assigned would arrive as null; this is why the order matters. Wrapped
     * bindings are built on their first get() and cached from then on.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ComponentBuilder builder){


        // The Context comes first because most later factories take it. Its DoubleCheck wrapper
        // means every consumer of this component shares one Context.
        this.context = DoubleCheck.provider(ContextFactory.create(builder.applicationModule));


        // Needed before the RallaVo factory, which takes this.application.
        this.application = DoubleCheck.provider(ApplicationFactory.create(builder.applicationModule));


        // This assignment yields the ResourceProvider, whatever the factory and module are called.
        // It is the most widely shared input below, so it must stay near the top.
        this.settingsStore = DoubleCheck.provider(CacheStoreFactory.create(builder.storageModule, this.context));


        // Takes only its module, so it could move anywhere above the AuthSession.
        this.cacheStore = DoubleCheck.provider(ApiConfigFactory.create(builder.apiModule));


        // The AuthSession, SessionLoadCallback, PresenterHost and splash presenter factories read
        // this PreferencesStore, and getPreferencesStore returns it.
        this.sessionStore = DoubleCheck.provider(PreferencesStoreFactory.create(builder.preferencesStoreModule, this.context));


        // The AuthSession, SessionLoadCallback, ActivityLifecycleTracker and splash presenter take
        // the DeviceInfo, so it must precede all four.
        this.configStore = DoubleCheck.provider(DeviceModuleFactory.create(builder.deviceModule, this.context));


        // The Executor must precede the event bus, the AuthSession and every later service that
        // runs work through it, such as the AgreementActions and the ExploreMapPresenter.
        this.trackingProvider = DoubleCheck.provider(MainExecutorFactory.create(builder.threadingModule, this.context));


        // This field holds the EventBusApi and depends on the Executor above.
        this.resourceProvider = DoubleCheck.provider(EventBusProvider2.create(builder.eventBusModule, this.trackingProvider));


        // This field holds the TypefaceProvider; it needs context and the ResourceProvider
        // above.
        this.networkClientProvider = DoubleCheck.provider(ProvideTypefaceProviderFactory.create(builder.fontModule, this.context, this.settingsStore));


        // This field holds the Logger. It takes no other binding, yet it must still come before
        // the RallaVo factory and every later consumer.
        this.preferencesProvider = DoubleCheck.provider(LoggerProvider.create(builder.loggerFactory));


        // The MapBuildingController takes the Application, the TypefaceProvider and the Logger, so
        // all three must be assigned above it. It then feeds the LocationResolver, the
        // CustomGroupSource and the NavMenuPresenter.
        this.syncProvider = DoubleCheck.provider(RallaVoManagerFactory.create(builder.rallaVoModule, this.application, this.networkClientProvider, this.preferencesProvider));


        // The FeatureProvider takes only its module. The LocationResolver, the EntityRequester and
        // many presenters read it, so it has to come before them.
        this.apiProvider = DoubleCheck.provider(ModuleProviderFactory.create(builder.cacheModule));


        // This field holds the PermissionGateway; it must precede the LocationResolver and
        // the splash presenter.
        this.imageLoaderProvider = DoubleCheck.provider(PermissionGatewayProvider.create(builder.permissionGatewayFactory, this.context));


        // The LocationResolver provider is stored as created, not wrapped in DoubleCheck.provider. It has to
        // be assigned before the AuthSession, because the network client factory takes it.
        this.analyticsProvider = LocationModule_Factory.create(builder.locationModule, context, this.resourceProvider, this.syncProvider, this.apiProvider, this.imageLoaderProvider);


        // This field holds the AuthSession. It has eight binding inputs, all assigned above,
        // including the LocationResolver.
        this.appConfigProvider = DoubleCheck.provider(NetworkModule_ProvideClientFactory.create(builder.networkModule, this.context, this.settingsStore, this.cacheStore, this.sessionStore,
                this.configStore, this.analyticsProvider, this.trackingProvider, this.preferencesProvider));


        // This field holds the SessionLoadCallback, stored as created. It needs the AuthSession,
        // so it must follow the AuthSession and precede the account service.
        this.ticketingProvider = TicketProviderBinding.create(builder.ticketingModule, this.appConfigProvider, this.sessionStore, this.cacheStore,
                this.configStore, this.preferencesProvider, this.trackingProvider);


        // This field holds the PresenterHost, stored as created; it depends on the
        // SessionLoadCallback just above.
        this.accountServiceProvider = ServiceModuleFactory.create(builder.serviceModule, this.sessionStore, this.appConfigProvider, this.settingsStore, this.trackingProvider,
                this.ticketingProvider);


        // This field holds the TimeCalculator; only the welcome presenter consumes it.
        this.sensorProvider = DoubleCheck.provider(TimeCalculatorModule_ProvideFactory.create(builder.timeCalculatorModule, this.settingsStore));


        // This field holds the CacheStore; it must precede the EntityRequester and the
        // FavouriteRepository.
        this.fileProvider = DoubleCheck.provider(DatabaseStoreFactory.create(builder.databaseModule, this.context));


        // This field holds the EntityRequester, stored as created. Many presenters and the
        // CustomGroupSource and Navigator providers take it, so it sits before all of them.
        this.dataSourceProvider = WiringModuleFactory.create(builder.wiringModule, this.appConfigProvider, this.trackingProvider, this.analyticsProvider, this.fileProvider, this.apiProvider,
                this.preferencesProvider);


        // This field holds the CustomGroupSource; it depends on the EntityRequester.
        this.locationServiceProvider = DoubleCheck.provider(PageHistoryProvider.create(builder.pageHistoryFactory, this.appConfigProvider, this.apiProvider, this.syncProvider,
                this.preferencesProvider, this.dataSourceProvider));


        // This field holds the Navigator. It needs the CustomGroupSource, and the
        // bootstrap and nav menu presenters need it in turn.
        this.mediaPlayerProvider = DoubleCheck.provider(ProvidePresenterFactory.create(builder.mapModule, this.context, this.dataSourceProvider, this.settingsStore, this.locationServiceProvider,
                this.apiProvider));


        // The FacebookApi needs only the Context. It must precede the lifecycle tracker and the
        // sign-in and setting presenters, which take it.
        this.deviceProvider = DoubleCheck.provider(FacebookProvider.create(builder.facebookModule, this.context));


        // MembersInjectors.noOp() is Dagger's injector that does nothing, and it goes in as the
        // first argument here and in each presenter factory below. The tracker provider is stored
        // unwrapped and takes seven bindings, all assigned above.
        this.eventsProvider = ActivityLifecycleTrackerFactory.create(MembersInjectors.<ActivityLifecycleTracker>noOp(), this.preferencesProvider, this.resourceProvider, this.apiProvider, this.settingsStore,
                this.deviceProvider, this.context, this.configStore);
        // Built from the tracker provider above; injectSdkApplication uses it for SdkApplication.
        this.eventsMembersInjector = SdkApplicationMembersInjector.create(this.eventsProvider);


        // This field holds the Analytics; it must precede every presenter that takes it, starting
        // with the sign-in presenter.
        this.accountProvider = DoubleCheck.provider(AnalyticsModule_Factory.create(builder.analyticsModule, this.context, this.settingsStore, this.preferencesProvider, this.cacheStore));


        // The SignInPresenter needs both the PresenterHost and the Analytics, so it has to follow
        // both of them. Like all the presenter providers below, it is stored without a DoubleCheck
        // wrapper.
        this.guideProvider = SignInPresenterFactory.create(MembersInjectors.<SignInPresenter>noOp(), this.context, this.accountServiceProvider, this.resourceProvider, this.accountProvider, this.settingsStore,
                this.preferencesProvider, this.apiProvider, this.deviceProvider);
        // injectSignIn runs this injector, which draws on the sign-in presenter provider just
        // above.
        this.guideMembersInjector = SignInFragment_MembersInjector.create(this.guideProvider);


        // The TileHomepagePresenter reads the EntityRequester, ResourceProvider and Logger.
        this.mediaProvider = TileHomepagePresenterFactory.create(MembersInjectors.<TileHomepagePresenter>noOp(), this.context, this.dataSourceProvider, this.settingsStore, this.preferencesProvider);
        // Unlike most injectors here, this one takes three more providers besides the presenter:
        // the Logger, the TypefaceProvider and the ResourceProvider.
        this.mediaMembersInjector = TileHomepageFragmentMembersInjector.create(this.mediaProvider, this.preferencesProvider, this.networkClientProvider, this.settingsStore);


        // The SessionListPresenter takes only the ResourceProvider and the SessionLoadCallback.
        this.tourProvider = SessionListPresenterFactory.create(MembersInjectors.<SessionListPresenter>noOp(), this.settingsStore, this.ticketingProvider);
        // The ModuleListFragment injector is built from the SessionListPresenter provider, not
        // from either ModuleListPresenter provider, so injectModuleList supplies a
        // SessionListPresenter.
        this.tourMembersInjector = ModuleListFragmentMembersInjector.create(this.tourProvider);


        // The WelcomePresenter takes eight bindings, including the TimeCalculator and the
        // SessionLoadCallback.
        this.favouritesProvider = WelcomePresenterFactory.create(MembersInjectors.<WelcomePresenter>noOp(), this.context, this.accountServiceProvider, this.accountProvider, this.settingsStore,
                this.ticketingProvider, this.sensorProvider, this.apiProvider, this.dataSourceProvider);
        // injectWelcomePopup uses this injector, so a WelcomePopupFragment receives the welcome
        // presenter provider.
        this.favouritesMembersInjector = WelcomePopupFragmentInjector.create(this.favouritesProvider);


        // The local notification presenter needs the Analytics, so it must follow it.
        this.searchProvider = TriceLocalNotificationPresenter_Factory.create(MembersInjectors.<TriceLocalNotificationPresenter>noOp(), this.context, this.settingsStore, this.dataSourceProvider,
                this.preferencesProvider, this.accountProvider);
        // injectLocalNotification runs this injector.
        this.searchMembersInjector = TriceLocalNotificationFragment_MembersInjector.create(this.searchProvider);


        // The BootstrapLauncherPresenter takes the Navigator, so it must follow the Navigator.
        this.bootstrapLauncherProvider = BootstrapLauncherPresenterFactory.create(MembersInjectors.<BootstrapLauncherPresenter>noOp(), this.settingsStore, this.apiProvider, this.context,
                this.mediaPlayerProvider);
        // injectBootstrapLauncher runs this injector.
        this.bootstrapLauncherMembersInjector = BootstrapLauncherActivityMembersInjector.create(this.bootstrapLauncherProvider);


        // This field holds the FavouriteRepository. It must come before the content presenter
        // and the favourites presenter.
        this.networkProvider = DoubleCheck.provider(PresenterProvider.create(builder.presenterModule, this.fileProvider, this.locationServiceProvider, this.apiProvider,
                this.dataSourceProvider, this.accountProvider));


        // This field holds the ColorProvider; the tag formatter and several presenters take
        // it.
        this.storageProvider = DoubleCheck.provider(ColorProviderFactory.create(builder.colorModule, this.context));


        // This field holds the TagSpanFormatter and depends on the ColorProvider.
        this.notificationProvider = DoubleCheck.provider(TagFormatterFactory.create(builder.tagModule, this.storageProvider));


        // The ContentPresenterImpl takes ten bindings, including the FavouriteRepository, the
        // ColorProvider and the TagSpanFormatter. It must follow all three.
        this.contentPresenterProvider = ModulePresenterFactory.create(MembersInjectors.<ContentPresenterImpl>noOp(), this.context, this.resourceProvider, this.settingsStore, this.accountProvider,
                this.apiProvider, this.networkProvider, this.accountServiceProvider, this.preferencesProvider, this.storageProvider, this.notificationProvider);


        // The tab ModuleListPresenter reads only the ResourceProvider and the EventBusApi, and
        // getTabModuleListPresenter returns it.
        this.moduleListPresenterProvider = ModuleListPresenterFactory.create(MembersInjectors.<ModuleListPresenter>noOp(), this.settingsStore, this.resourceProvider);


        // This field holds the NavMenuPresenter, and it needs the Navigator.
        this.navMenuProvider = NavMenuInteractorFactory.create(MembersInjectors.<NavMenuPresenter>noOp(), this.settingsStore, this.resourceProvider, this.context, this.syncProvider,
                this.apiProvider, this.dataSourceProvider, this.accountServiceProvider, this.mediaPlayerProvider);


        // The FavouritesPresenter reads the FavouriteRepository, so it must follow it.
        this.aboutProvider = FavouritesPresenterFactory.create(MembersInjectors.<FavouritesPresenter>noOp(), this.context, this.settingsStore, this.networkProvider, this.resourceProvider);


        // The VideoPlayerPresenter takes the ResourceProvider, the Analytics and the Logger.
        this.videoProvider = VideoPlayerPresenterFactory.create(MembersInjectors.<VideoPlayerPresenter>noOp(), this.settingsStore, this.accountProvider, this.preferencesProvider);


        // Built from the same three bindings as the video presenter above.
        this.audioProvider = PlaybackProgressTrackerFactory.create(MembersInjectors.<PlaybackProgressTracker>noOp(), this.settingsStore, this.accountProvider, this.preferencesProvider);


        // The StoryListPresenter reads the Context, the ResourceProvider and the EntityRequester.
        this.textPresenterProvider = StoryListPresenter_Factory.create(MembersInjectors.<StoryListPresenter>noOp(), this.context, this.settingsStore, this.dataSourceProvider);


        // Built for the second ModuleListPresenter type. It additionally takes the FeatureProvider
        // and the ColorProvider, so it must follow the ColorProvider.
        this.imagePresenterProvider = nz.co.dradevex.sdk.framework.contentpresenter.presenters.module.list.ModuleListPresenter_Factory.create(MembersInjectors.<nz.co.dradevex.sdk.framework.contentpresenter.presenters.module.list.ModuleListPresenter>noOp(), this.context, this.settingsStore, this.dataSourceProvider,
                this.apiProvider, this.storageProvider);


        // The HighlightsPresenter takes the event bus and the Analytics along with the common
        // content inputs.
        this.highlightsPresenterProvider = HighlightsPresenterFactory.create(MembersInjectors.<HighlightsPresenter>noOp(), this.context, this.settingsStore, this.dataSourceProvider, this.resourceProvider,
                this.accountProvider);


        // The TourListPresenter takes the same three inputs as the story list presenter.
        this.mapPresenterProvider = TourListPresenterFactory.create(MembersInjectors.<TourListPresenter>noOp(), this.context, this.settingsStore, this.dataSourceProvider);


        // Passes the ResourceProvider before the Context, the reverse of the neighbouring
        // presenter factories.
        this.videoPresenterProvider = TagListPresenter_Factory.create(MembersInjectors.<TagListPresenter>noOp(), this.settingsStore, this.context, this.dataSourceProvider);

        // The ExploreMapPresenter takes nine bindings, among them the LocationResolver, the
        // CacheStore and the Executor.
        this.exploreMapProvider = ExploreMapPresenter_Factory.create(MembersInjectors.<ExploreMapPresenter>noOp(), this.context, this.settingsStore, this.dataSourceProvider, this.resourceProvider,
                this.accountProvider, this.analyticsProvider, this.fileProvider, this.apiProvider, this.trackingProvider);

        // The SessionTicketsPresenter reads the ColorProvider, so it must follow it.
        this.bookmarksProvider = SessionTicketsPresenterFactory.create(MembersInjectors.<SessionTicketsPresenter>noOp(), this.settingsStore, this.accountProvider, this.storageProvider);

        // The SingleTicketPresenter reads only the ResourceProvider and the ApiConfig.
        this.bookmarksListProvider = SingleTicketPresenterFactory.create(MembersInjectors.<SingleTicketPresenter>noOp(), this.settingsStore, this.cacheStore);


        // Needs the AuthSession, PermissionGateway and PreferencesStore among its ten inputs, so
        // it cannot move above the AuthSession.
        this.splashScreenProvider = SplashPresenterFactory.create(MembersInjectors.<SplashPresenter>noOp(), this.settingsStore, this.locationServiceProvider, this.apiProvider, this.configStore,
                this.appConfigProvider, this.preferencesProvider, this.context, this.imageLoaderProvider, this.trackingProvider, this.sessionStore);
        // injectSplashScreen runs this injector.
        this.splashScreenMembersInjector = SplashScreenActivityMembersInjector.create(this.splashScreenProvider);


        // The MapPresenter takes six bindings, all assigned above.
        this.mapProvider = MapPresenterFactory.create(MembersInjectors.<MapPresenter>noOp(), this.context, this.resourceProvider, this.accountProvider, this.settingsStore, this.dataSourceProvider,
                this.apiProvider);
        // injectMap runs this injector.
        this.mapMembersInjector = MapActivityMembersInjector.create(this.mapProvider);


        // The SettingPresenter takes the PresenterHost and the FacebookApi, so it must follow
        // both.
        this.settingsProvider = SettingPresenterFactory.create(MembersInjectors.<SettingPresenter>noOp(), this.context, this.accountServiceProvider, this.accountProvider, this.settingsStore, this.apiProvider,
                this.deviceProvider);
        // injectSettings runs this injector.
        this.settingsMembersInjector = SettingActivityMembersInjector.create(this.settingsProvider);


        // The ChangePasswordPresenter takes the PresenterHost, the Analytics and the
        // ResourceProvider.
        this.changePasswordProvider = ChangePasswordPresenterFactory.create(MembersInjectors.<ChangePasswordPresenter>noOp(), this.accountServiceProvider, this.accountProvider, this.settingsStore);
        // injectChangePassword runs this injector.
        this.changePasswordMembersInjector = ChangePasswordActivityMembersInjector.create(this.changePasswordProvider);


        // This field holds the NavMenuPresenter2, used by NavMenuFragment; it differs from the
        // NavMenuPresenter held by navMenuProvider.
        this.navMenuItemProvider = NavMenuPresenterFactory.create(MembersInjectors.<NavMenuPresenter2>noOp(), this.settingsStore, this.locationServiceProvider, this.resourceProvider);
        // injectNavMenu uses this injector, so a NavMenuFragment receives NavMenuPresenter2.
        this.navMenuMembersInjector = NavMenuFragment_MembersInjector.create(this.navMenuItemProvider);


        // The PanoramaPresenter reads the CustomGroupSource and the FeatureProvider.
        this.panoramaProvider = PanoramaPresenterFactory.create(MembersInjectors.<PanoramaPresenter>noOp(), this.context, this.settingsStore, this.apiProvider, this.locationServiceProvider);
        // Also receives the Logger provider alongside the panorama presenter.
        this.panoramaMembersInjector = PanoramaFragment_MembersInjector.create(this.panoramaProvider, this.preferencesProvider);


        // This field holds the AgreementActions, built from the sync module. It must precede the
        // register presenter, which takes it.
        this.locationProvider = DoubleCheck.provider(AgreementActionsFactory.create(builder.syncModule, this.appConfigProvider, this.trackingProvider));


        // The RegisterPresenter takes the AgreementActions, so it must stay below the assignment
        // of locationProvider.
        this.downloadProvider = RegisterPresenterFactory.create(MembersInjectors.<RegisterPresenter>noOp(), this.context, this.accountServiceProvider, this.resourceProvider, this.accountProvider, this.settingsStore,
                this.locationProvider);
        // injectRegister runs this injector.
        this.downloadMembersInjector = RegisterFragmentMembersInjector.create(this.downloadProvider);

    }

    /**
     * Each call returns this component's one cached Context.
     */
    @Override
    public Context getContext() {
        return context.get();
    }

    /**
     * Returns the AuthSession.
     */
    @Override
    public AuthSession getHttpClient() {
        // The first call builds the AuthSession from its eight inputs, which may in turn build
        // those inputs. Later calls return the cached instance.
        return appConfigProvider.get();
    }

    @Override
    public Executor getExecutor() {
        // Cached, so every caller shares one Executor.
        return trackingProvider.get();
    }

    @Override
    public PreferencesStore getPreferencesStore() {
        // Cached, so every caller shares one PreferencesStore.
        return sessionStore.get();
    }

    @Override
    public ResourceProvider getResourceProvider() {
        // Returns the ResourceProvider held by settingsStore, cached per component.
        return settingsStore.get();
    }

    @Override
    public EventBusApi getEventBus() {
        // Returns the EventBusApi held by resourceProvider, cached per component.
        return resourceProvider.get();
    }

    /**
     * Returns the LocationResolver, whose provider is stored as created.
     */
    @Override
    public LocationResolver getLocationResolver() {
        // Because this component does not wrap the provider, whether repeated calls share one
        // LocationResolver depends on LocationModule_Factory.
        return analyticsProvider.get();
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        // Cached, so every caller shares one DeviceInfo.
        return configStore.get();
    }

    @Override
    public TypefaceProvider getTypefaceProvider() {
        // Returns the TypefaceProvider held by networkClientProvider, cached per component.
        return networkClientProvider.get();
    }

    @Override
    public MapBuildingController getMapBuildingController() {
        // Returns the MapBuildingController held by syncProvider, cached per component.
        return syncProvider.get();
    }

    @Override
    public void injectSdkApplication(SdkApplication app) {
        // The injector draws on the ActivityLifecycleTracker provider, which is unwrapped.
        eventsMembersInjector.injectMembers(app);
    }

    @Override
    public void injectSignIn(SignInFragment fragment) {
        // Hands the fragment to the injector built from the SignInPresenter provider.
        guideMembersInjector.injectMembers(fragment);
    }

    @Override
    public void injectTileHomepage(TileHomepageFragment fragment) {
        // Also supplies the Logger, TypefaceProvider and ResourceProvider wired into this
        // injector.
        mediaMembersInjector.injectMembers(fragment);
    }

    @Override
    public void injectModuleList(ModuleListFragment contentListFragment) {
        // Supplies a SessionListPresenter, the provider this injector was built from.
        tourMembersInjector.injectMembers(contentListFragment);
    }

    @Override
    public void injectWelcomePopup(WelcomePopupFragment fragment) {
        // Supplies the WelcomePresenter provider.
        favouritesMembersInjector.injectMembers(fragment);
    }

    @Override
    public void injectLocalNotification(TriceLocalNotificationFragment fragment) {
        // Supplies the local notification presenter provider.
        searchMembersInjector.injectMembers(fragment);
    }

    @Override
    public void injectBootstrapLauncher(BootstrapLauncherActivity activity) {
        // Supplies the BootstrapLauncherPresenter provider.
        bootstrapLauncherMembersInjector.injectMembers(activity);
    }

    @Override
    public TagSpanFormatter getTagSpanFormatter() {
        // Returns the TagSpanFormatter held by notificationProvider, cached per component.
        return notificationProvider.get();
    }

    @Override
    public ContentPresenterImpl getContentPresenter() {
        // The provider is not wrapped, so this component caches nothing for it.
        return contentPresenterProvider.get();
    }

    @Override
    public ModuleListPresenter getTabModuleListPresenter() {
        // Returns the tab ModuleListPresenter. Compare getModuleListPresenter, which returns the
        // other package's type.
        return moduleListPresenterProvider.get();
    }

    @Override
    public NavMenuPresenter getNavMenu() {
        // Returns the NavMenuPresenter, not the NavMenuPresenter2 used by injectNavMenu.
        return navMenuProvider.get();
    }

    @Override
    public FavouritesPresenter getFavourites() {
        // Returns the FavouritesPresenter held by aboutProvider.
        return aboutProvider.get();
    }

    @Override
    public VideoPlayerPresenter getVideo() {
        // Returns the VideoPlayerPresenter held by videoProvider.
        return videoProvider.get();
    }

    @Override
    public PlaybackProgressTracker getPlaybackProgressTracker() {
        // Returns the PlaybackProgressTracker held by audioProvider.
        return audioProvider.get();
    }

    @Override
    public StoryListPresenter getStoryListPresenter() {
        // Returns the StoryListPresenter held by textPresenterProvider.
        return textPresenterProvider.get();
    }

    @Override
    public nz.co.dradevex.sdk.framework.contentpresenter.presenters.module.list.ModuleListPresenter getModuleListPresenter() {
        // Returns the fully qualified ModuleListPresenter held by imagePresenterProvider.
        return imagePresenterProvider.get();
    }

    @Override
    public HighlightsPresenter getHighlightsPresenter() {
        // The provider is not wrapped, so this component caches nothing for it.
        return highlightsPresenterProvider.get();
    }

    @Override
    public TourListPresenter getTourListPresenter() {
        // Returns the TourListPresenter held by mapPresenterProvider.
        return mapPresenterProvider.get();
    }

    @Override
    public TagListPresenter getTagListPresenter() {
        // Returns the TagListPresenter held by videoPresenterProvider.
        return videoPresenterProvider.get();
    }

    @Override
    public ExploreMapPresenter getExploreMap() {
        // Returns the ExploreMapPresenter held by exploreMapProvider.
        return exploreMapProvider.get();
    }

    @Override
    public SessionTicketsPresenter getSessionTickets() {
        // Returns the SessionTicketsPresenter held by bookmarksProvider.
        return bookmarksProvider.get();
    }

    @Override
    public SingleTicketPresenter getSingleTicketPresenter() {
        // Returns the SingleTicketPresenter held by bookmarksListProvider.
        return bookmarksListProvider.get();
    }

    @Override
    public void injectSplashScreen(SplashScreenActivity activity) {
        // Supplies the SplashPresenter provider.
        splashScreenMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectMap(MapActivity activity) {
        // Supplies the MapPresenter provider.
        mapMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectSettings(SettingActivity activity) {
        // Supplies the SettingPresenter provider.
        settingsMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectChangePassword(ChangePasswordActivity activity) {
        // Supplies the ChangePasswordPresenter provider.
        changePasswordMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectNavMenu(NavMenuFragment fragment) {
        // Supplies the NavMenuPresenter2 provider.
        navMenuMembersInjector.injectMembers(fragment);
    }

    @Override
    public void injectPanorama(PanoramaFragment fragment) {
        // Also supplies the Logger provider wired into this injector.
        panoramaMembersInjector.injectMembers(fragment);
    }

    @Override
    public void injectRegister(RegisterFragment fragment) {
        // Supplies the RegisterPresenter provider.
        downloadMembersInjector.injectMembers(fragment);
    }

    /**
     * Returns the Analytics built in initialize.
     */
    @Override
    public Analytics getAnalyticsComponent() {
        // Cached, so every caller and every presenter built here share one Analytics per
        // component.
        return accountProvider.get();
    }

    @Override
    public ColorProvider getColorProvider() {
        // Returns the ColorProvider held by storageProvider, cached per component.
        return storageProvider.get();
    }

    @Override
    public Logger getLogger() {
        // Returns the Logger held by preferencesProvider, cached per component.
        return preferencesProvider.get();
    }

    @Override
    public FacebookApi getFacebookApi() {
        // Returns the FacebookApi held by deviceProvider, cached per component.
        return deviceProvider.get();
    }

    @Override
    public FeatureProvider getFeatureProvider() {
        // Returns the FeatureProvider held by apiProvider, cached per component.
        return apiProvider.get();
    }

    @Override
    public CustomGroupSource getCustomGroupSource() {
        // Returns the CustomGroupSource held by locationServiceProvider, cached per component.
        return locationServiceProvider.get();
    }
}
