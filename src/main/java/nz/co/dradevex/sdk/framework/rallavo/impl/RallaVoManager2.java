package nz.co.dradevex.sdk.framework.rallavo.impl;

import android.app.Application;
import android.content.Intent;

import nz.co.dradevex.sdk.features.rallavo.TriceService;
import nz.co.dradevex.sdk.framework.font.api.TypefaceProvider;
import nz.co.dradevex.sdk.framework.logging.impl.contract.Logger;
import nz.co.dradevex.sdk.framework.map.building.BuildingMapListener;
import nz.co.dradevex.sdk.framework.map.building.MapBuildingController;
import nz.co.dradevex.sdk.models.building.Buildings;
import nz.co.rallavo.maps.RallaVoMaps;
import nz.co.rallavo.maps.building.RallaVoBuilding;
import nz.co.rallavo.zta.RallaVoZTA;

/**
 * MapBuildingController backed by RallaVo. It keeps the last building list and the first building
 * loaded from it.
 */
public class RallaVoManager2 implements MapBuildingController {

    private final Application application;
    private final TypefaceProvider fontProvider;
    private final Logger logger;

    public RallaVoManager2(Application application, TypefaceProvider fontProvider, Logger logger) {
        this.application = application;
        this.fontProvider = fontProvider;
        this.logger = logger;
    }

    @Override
    public void init() {
        // Each call initialises both RallaVo parts again. Fonts are read from fontProvider at
        // call time.
        RallaVoZTA.init(application);

        RallaVoMaps.Config config = RallaVoMaps.Config.newInstance();
        config.normalFont(fontProvider.getModuleHeadingNormal());
        config.boldFont(fontProvider.getModuleHeadingBold());

        RallaVoMaps.init(application, config);
    }

    private Buildings buildings;

    @Override
    public void setBuildings(Buildings buildings) {
        // Only stored here. Loading is deferred until loadBuilding.
        this.buildings = buildings;
    }

    @Override
    public void loadBuilding(BuildingMapListener listener) {
        // Once a building is cached, the listener gets it right away and no load is made. With no
        // buildings list, or an empty one, the listener only gets onReady.
        if (building != null)
            listener.onBuildingSelected(building);
        else if (buildings != null && buildings.getBuildingsList() != null && !buildings.getBuildingsList().isEmpty()) {
            // only the first building is loaded
            String uid = buildings.getBuildingsList().get(0).getUid();
            // The result arrives asynchronously through BuildingLoadCallback, which caches it on
            // this manager.
            RallaVoMaps.getBuildingProvider().loadBuildingWithUid(uid, new BuildingLoadCallback(this, listener));
        } else
            listener.onReady();
    }

    /**
     * Written by BuildingLoadCallback and never cleared here. A later buildings list does not
     * replace a cached building.
     */
    RallaVoBuilding building;



    /**
     * Becomes true on the first startZoneService() and is never reset.
     */
    private boolean started;

    @Override
    public void startZoneService() {
        started = true;
        // Starts TriceService on every call.
        Intent intent = new Intent(application, TriceService.class);
        application.startService(intent);
    }

    @Override
    public boolean isZoneServiceStarted() {
        return started;
    }
}
