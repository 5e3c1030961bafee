/*
 * Wires the map feature's object graph by hand. initialize builds Dagger factories from the
 * RallaVoModule held by the builder and chains them through shared Provider fields; the getters
 * and inject then pull from those providers. Most providers are wrapped in DoubleCheck, so each
 * yields one instance per component, but the wayfinding presenter and map presenter providers are
 * left unwrapped. RallaVoInjectorHolder keeps a single component in a static field.
 */
package nz.co.rallavo.maps.internal.mapscreen;

import android.content.Context;

import nz.co.rallavo.maps.building.RallaVoBuildingProvider;
import nz.co.rallavo.maps.internal.map.wayfinding.WayfindingPresenterFactory;
import nz.co.rallavo.maps.internal.map.wayfinding.WayfindingPresenterHolder;
import nz.co.rallavo.maps.internal.map.wayfinding.WayfindingSelectionActivity;
import nz.co.rallavo.maps.internal.map.wayfinding.WayfindingSelectionActivityInjector;
import nz.co.rallavo.shared.device.contracts.DeviceProvider;
import nz.co.rallavo.shared.network.contracts.NetworkRequestProvider;
import nz.co.rallavo.shared.strings.contracts.StringsProvider;
import nz.co.rallavo.shared.threadutils.contracts.ThreadUtilsProvider;

/**
 * Boot-strap for the RallaVo.  This Dependency Injector provides relevant
 * instances for the Map application.
 */
public final class RallaVoComponent implements RallaVoInjector {

    /**
     * Assigned in initialize, which the constructor calls, so they are non-null by the time any
     * getter runs.
     */
    private javax.inject.Provider<Context> contextProvider;
    private javax.inject.Provider<ThreadUtilsProvider> threadUtilsProvider;
    private javax.inject.Provider<NetworkRequestProvider> networkRequestProvider;
    private javax.inject.Provider<RallaVoBuildingProvider> buildingProvider;
    private javax.inject.Provider<TypefaceStore> typefaceStoreProvider;
    private javax.inject.Provider<StringsProvider> stringsProvider;
    private javax.inject.Provider<DeviceProvider> deviceProvider;
    private dagger.MembersInjector<WayfindingSelectionActivity> wayfindingActivityInjector;
    private javax.inject.Provider<MapPresenter> mapPresenterProvider;

    /**
     * Holds the wayfinding presenter provider, which is assigned in initialize and then passed to
     * the wayfinding activity injector.
     */
    private final WayfindingPresenterHolder wayfindingModule = new WayfindingPresenterHolder();

    /**
     * Constructor.
     *
     * @param builder data object to build dependencies
     */
    RallaVoComponent(RallaVoComponentBuilder builder) {
        // Checked only with assertions enabled; otherwise a null builder fails inside initialize
        // on the first field read.
        assert builder != null;
        initialize(builder);
    }

    /**
     * Get a {@link RallaVoComponentBuilder}.
     *
     * @return a builder
     */
    public static RallaVoComponentBuilder builder() {
        return new RallaVoComponentBuilder();
    }

    /**
     * Initialise the DI component.
     *
     * @param builder data object to build dependencies
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RallaVoComponentBuilder builder) {

        // Order matters here because each create call captures the provider fields already
        // assigned above it. The context must come first, thread utilities before network
        // requests, and network requests before the building provider; moving a line up would pass
        // a null Provider. DoubleCheck makes each get() return the same instance after the first.
        this.contextProvider = dagger.internal.DoubleCheck.provider(ContextFactory.create(builder.rallaVoModule));
        this.threadUtilsProvider = dagger.internal.DoubleCheck.provider(ThreadUtilsProviderFactory.create(builder.rallaVoModule, contextProvider));
        this.networkRequestProvider = dagger.internal.DoubleCheck.provider(NetworkRequestProviderFactory.create(builder.rallaVoModule, contextProvider, threadUtilsProvider));
        this.buildingProvider = dagger.internal.DoubleCheck.provider(BuildingProviderFactory.create(builder.rallaVoModule, networkRequestProvider, threadUtilsProvider));
        this.typefaceStoreProvider = dagger.internal.DoubleCheck.provider(TypefaceStoreFactory.create(builder.rallaVoModule));
        this.stringsProvider = dagger.internal.DoubleCheck.provider(StringsProviderFactory.create(builder.rallaVoModule, contextProvider));
        this.deviceProvider = dagger.internal.DoubleCheck.provider(DeviceProviderFactory.create(builder.rallaVoModule));

        // noOp member injectors mean the presenters get no field injection here; only the strings
        // provider is passed in.
        this.wayfindingModule.presenterProvider = WayfindingPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), stringsProvider);
        this.wayfindingActivityInjector = WayfindingSelectionActivityInjector.create(dagger.internal.MembersInjectors.noOp(), wayfindingModule.presenterProvider, typefaceStoreProvider);

        // Not wrapped in DoubleCheck, so this component adds no caching to the results of
        // getMapPresenter.
        this.mapPresenterProvider = MapPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), stringsProvider);
    }

    @Override
    public Context getApplicationContext() {
        return contextProvider.get();
    }

    @Override
    public RallaVoBuildingProvider getBuildingProvider() {
        return buildingProvider.get();
    }

    @Override
    public TypefaceStore getTypefaceStore() {
        return typefaceStoreProvider.get();
    }

    @Override
    public NetworkRequestProvider getNetworkRequestProvider() {
        return networkRequestProvider.get();
    }

    @Override
    public StringsProvider getStringsProvider() {
        return stringsProvider.get();
    }

    @Override
    public DeviceProvider getDeviceProvider() {
        return deviceProvider.get();
    }

    @Override
    public void inject(WayfindingSelectionActivity activity) {
        // Applies the wayfinding presenter and typeface store dependencies to the activity's
        // members; call it before the activity uses them.
        wayfindingActivityInjector.injectMembers(activity);
    }

    @Override
    public MapPresenter getMapPresenter() {
        return mapPresenterProvider.get();
    }
}
