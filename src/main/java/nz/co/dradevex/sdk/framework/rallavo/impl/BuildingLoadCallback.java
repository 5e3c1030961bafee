/*
 * Created by RallaVoManager2.loadBuilding for each building it has to load over RallaVo.
 */
package nz.co.dradevex.sdk.framework.rallavo.impl;

import nz.co.dradevex.sdk.framework.map.building.BuildingMapListener;
import nz.co.rallavo.maps.building.RallaVoBuilding;
import nz.co.rallavo.maps.building.RallaVoBuildingProvider;

/**
 * Delivers the result of a RallaVo building load to a BuildingMapListener.
 */
class BuildingLoadCallback implements RallaVoBuildingProvider.BuildingRequestDelegate {

    final RallaVoManager2 manager;

    final BuildingMapListener callback;

    BuildingLoadCallback(RallaVoManager2 manager, BuildingMapListener callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(RallaVoBuilding building) {
        // Storing the building on the manager lets later loadBuilding calls answer at once, with
        // no second load.
        manager.building = building;
        callback.onBuildingSelected(manager.building);
    }

    @Override
    public void onFailure() {
        // A failed load still calls onReady, the same signal loadBuilding gives when there are no
        // buildings.
        callback.onReady();
    }

}
