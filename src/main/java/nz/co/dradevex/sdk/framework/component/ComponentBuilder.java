/*
 * Collects the modules for the dependency graph and turns them into an AppComponent. Only the
 * ApplicationModule is required. build fills every other module field that is still null with a
 * fresh default and then hands the builder to a new FrameworkComponent. Public setters exist only
 * for the application, cache and map modules; the other fields, like the constructor, are
 * package-private, so they can only be preset from this package.
 */
package nz.co.dradevex.sdk.framework.component;

import dagger.internal.Preconditions;
import nz.co.dradevex.sdk.features.tags.impl.TagModule;
import nz.co.dradevex.sdk.framework.agreement.di.AgreementModule;
import nz.co.dradevex.sdk.framework.analytics.di.AnalyticsModule;
import nz.co.dradevex.sdk.framework.api.di.ApiModule;
import nz.co.dradevex.sdk.framework.color.di.ColorModule;
import nz.co.dradevex.sdk.framework.cache.di.DatabaseModule;
import nz.co.dradevex.sdk.framework.device.di.DeviceModule;
import nz.co.dradevex.sdk.framework.eventbus.di.EventBusModule;
import nz.co.dradevex.sdk.framework.facebook.di.FacebookModule;
import nz.co.dradevex.sdk.framework.features.module.ModuleFactory;
import nz.co.dradevex.sdk.framework.font.di.FontModule;
import nz.co.dradevex.sdk.framework.module.ApplicationModule;
import nz.co.dradevex.sdk.framework.location.di.LocationModule;
import nz.co.dradevex.sdk.framework.logging.module.LoggerFactory;
import nz.co.dradevex.sdk.framework.network.module.NetworkModule;
import nz.co.dradevex.sdk.framework.menu.module.PageHistoryFactory;
import nz.co.dradevex.sdk.framework.permission.inject.PermissionGatewayFactory;
import nz.co.dradevex.sdk.framework.preferences.di.PreferencesStoreModule;
import nz.co.dradevex.sdk.framework.presenter.di.PresenterModule;
import nz.co.dradevex.sdk.framework.cache.di2.CacheStoreModule;
import nz.co.dradevex.sdk.framework.auth.di.ServiceModule;
import nz.co.dradevex.sdk.framework.threading.di.ThreadingModule;
import nz.co.dradevex.sdk.framework.ticketing.inject.TicketProviderFactory;
import nz.co.dradevex.sdk.framework.util.factory.TimeCalculatorModule;
import nz.co.dradevex.sdk.framework.rallavo.di.RallaVoModule;
import nz.co.dradevex.sdk.framework.wiring.di.WiringModule;

public final class ComponentBuilder {
    AgreementModule syncModule;
    ApplicationModule applicationModule;
    CacheStoreModule storageModule;
    ApiModule apiModule;
    PreferencesStoreModule preferencesStoreModule;
    DeviceModule deviceModule;
    ThreadingModule threadingModule;
    EventBusModule eventBusModule;
    FontModule fontModule;
    LoggerFactory loggerFactory;
    RallaVoModule rallaVoModule;
    ModuleFactory cacheModule;
    PermissionGatewayFactory permissionGatewayFactory;
    LocationModule locationModule;
    NetworkModule networkModule;
    TicketProviderFactory ticketingModule;
    ServiceModule serviceModule;
    TimeCalculatorModule timeCalculatorModule;
    DatabaseModule databaseModule;
    WiringModule wiringModule;
    PageHistoryFactory pageHistoryFactory;
    /**
     * This is the di2 PresenterModule, a separate class from the di PresenterModule held in
     * presenterModule below. Setting one through setMapModule leaves the other at its default.
     */
    nz.co.dradevex.sdk.framework.presenter.di2.PresenterModule mapModule;
    FacebookModule facebookModule;
    AnalyticsModule analyticsModule;
    PresenterModule presenterModule;
    ColorModule colorModule;
    TagModule tagModule;

    /**
     * Every field starts null, and nothing is required until build.
     */
    ComponentBuilder() {
    }

    public AppComponent build() {
        // Checked first, so a missing application fails before any default module is created. The
        // message uses the canonical name, giving
        // "nz.co.dradevex.sdk.framework.module.ApplicationModule must be set".
        if (this.applicationModule == null) {
            throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
        } else {
            // A default is created only when the field is null, so a module set earlier is kept. A
            // second call to build reuses the instances made by the first, because the fields are
            // never cleared.
            if (this.storageModule == null) {
                this.storageModule = new CacheStoreModule();
            }

            if (this.apiModule == null) {
                this.apiModule = new ApiModule();
            }

            if (this.preferencesStoreModule == null) {
                this.preferencesStoreModule = new PreferencesStoreModule();
            }

            if (this.deviceModule == null) {
                this.deviceModule = new DeviceModule();
            }

            if (this.threadingModule == null) {
                this.threadingModule = new ThreadingModule();
            }

            if (this.eventBusModule == null) {
                this.eventBusModule = new EventBusModule();
            }

            if (this.fontModule == null) {
                this.fontModule = new FontModule();
            }

            if (this.loggerFactory == null) {
                this.loggerFactory = new LoggerFactory();
            }

            if (this.rallaVoModule == null) {
                this.rallaVoModule = new RallaVoModule();
            }

            // cacheModule holds a ModuleFactory, and a ModuleFactory passed to setCacheModule
            // takes the place of this default.
            if (this.cacheModule == null) {
                this.cacheModule = new ModuleFactory();
            }

            if (this.permissionGatewayFactory == null) {
               this.permissionGatewayFactory = new PermissionGatewayFactory();
            }

            if (this.locationModule == null) {
                this.locationModule = new LocationModule();
            }

            if (this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }

            if (this.ticketingModule == null) {
                this.ticketingModule = new TicketProviderFactory();
            }

            if (this.serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }

            if (this.timeCalculatorModule == null) {
                this.timeCalculatorModule = new TimeCalculatorModule();
            }

            if (this.databaseModule == null) {
                this.databaseModule = new DatabaseModule();
            }

            if (this.wiringModule == null) {
                this.wiringModule = new WiringModule();
            }

            if (this.pageHistoryFactory == null) {
                this.pageHistoryFactory = new PageHistoryFactory();
            }

            if (this.mapModule == null) {
                this.mapModule = new nz.co.dradevex.sdk.framework.presenter.di2.PresenterModule();
            }

            if (this.facebookModule == null) {
                this.facebookModule = new FacebookModule();
            }

            if (this.analyticsModule == null) {
                this.analyticsModule = new AnalyticsModule();
            }

            if (this.presenterModule == null) {
                this.presenterModule = new PresenterModule();
            }

            if (this.colorModule == null) {
                this.colorModule = new ColorModule();
            }

            if (this.tagModule == null) {
                this.tagModule = new TagModule();
            }

            // Each check touches only its own field, so the order of these checks does not change
            // which instances end up in the builder.
            if (this.syncModule == null) {
                this.syncModule = new AgreementModule();
            }

            // None of the 27 module fields is null here: applicationModule was checked and the
            // other 26 were defaulted above. Each call makes a new FrameworkComponent, so two
            // builds give two components over the same module instances.
            return new FrameworkComponent(this);
        }
    }

    public ComponentBuilder setApplicationModule(ApplicationModule applicationModule) {
        // Preconditions.checkNotNull throws NullPointerException on null, so a null module is
        // rejected here rather than surfacing as the IllegalStateException in build.
        this.applicationModule = Preconditions.checkNotNull(applicationModule);
        return this;
    }

    public ComponentBuilder setCacheModule(ModuleFactory cacheModule) {
        // Same null check; returning this lets the setters be chained before build.
        this.cacheModule = Preconditions.checkNotNull(cacheModule);
        return this;
    }

    public ComponentBuilder setMapModule(nz.co.dradevex.sdk.framework.presenter.di2.PresenterModule mapModule) {
        this.mapModule = Preconditions.checkNotNull(mapModule);
        return this;
    }
}
