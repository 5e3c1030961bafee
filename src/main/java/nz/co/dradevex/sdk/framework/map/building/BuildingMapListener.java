package nz.co.dradevex.sdk.framework.map.building;

import nz.co.rallavo.maps.building.RallaVoBuilding;

/**
 * Told when a building of the indoor map is chosen, and when the maps SDK is ready.
 */
public interface BuildingMapListener {

    void onBuildingSelected(RallaVoBuilding building);

    void onReady();
}
