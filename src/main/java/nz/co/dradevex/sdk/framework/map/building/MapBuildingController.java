package nz.co.dradevex.sdk.framework.map.building;

import nz.co.dradevex.sdk.models.building.Buildings;

/**
 * Starts the indoor-map and zone SDKs, holds the buildings the menu loaded and starts the zone service.
 */
public interface MapBuildingController {

    void refresh();

    void showBuildings(Buildings buildings);

    void setListener(BuildingMapListener listener);

    void hide();

    boolean isVisible();
}
