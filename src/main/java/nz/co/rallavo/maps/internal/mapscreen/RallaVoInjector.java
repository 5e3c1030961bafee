package nz.co.rallavo.maps.internal.mapscreen;

import android.content.Context;

import nz.co.rallavo.maps.building.RallaVoBuildingProvider;
import nz.co.rallavo.maps.internal.map.wayfinding.WayfindingSelectionActivity;
import nz.co.rallavo.shared.device.contracts.DeviceProvider;
import nz.co.rallavo.shared.network.contracts.NetworkRequestProvider;
import nz.co.rallavo.shared.strings.contracts.StringsProvider;

/**
 * Interface for the RallaVo Dependency Injector.
 */
public interface RallaVoInjector {

    /**
     * Return the Application's context.
     *
     * @return the application context
     */
    Context getApplicationContext();

    /**
     * Returns the RallaVo building provider.
     *
     * @return a RallaVoBuildingProvider instance
     */
    RallaVoBuildingProvider getBuildingProvider();

    /**
     * Returns the TypefaceStore instance.
     *
     * @return a TypefaceStore instance
     */
    TypefaceStore getTypefaceStore();

    /**
     * Return a NetworkRequestProvider instance, which can be used to
     * request network resources.
     *
     * @return a NetworkRequestProvider instance
     */
    NetworkRequestProvider getNetworkRequestProvider();

    /**
     * Return a StringsProvider instance, which can be used to
     * request string resources.
     *
     * @return a StringsProvider instance
     */
    StringsProvider getStringsProvider();

    /**
     * Return a DeviceProvider instance, which can be used to retrieve
     * information about the running device.
     *
     * @return a DeviceProvider instance
     */
    DeviceProvider getDeviceProvider();

    /**
     * Inject the DI requirements into the Activity.
     *
     * @param activity the Activity to inject the dependencies into
     */
    void inject(WayfindingSelectionActivity activity);

    /**
     * Return the map presenter.
     *
     * @return the map presenter
     */
    MapPresenter getMapPresenter();
}
