package nz.co.dradevex.sdk.framework.map.building;

import nz.co.dradevex.sdk.models.building.Buildings;

/**
 * Starts the indoor-map and zone SDKs, holds the buildings the menu loaded and starts the zone service.
 */
public interface MapBuildingController {

    void init();

    void setBuildings(Buildings buildings);

    void loadBuilding(BuildingMapListener listener);

    void startZoneService();

    boolean isZoneServiceStarted();
}
