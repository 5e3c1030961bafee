/*
 * Pairs a point of interest with the id of its map marker; the building level is read from the
 * point of interest on every call, so a null one fails there.
 */
package nz.co.rallavo.maps;

import nz.co.rallavo.maps.building.RallaVoPointOfInterest;

class WayfindingMapTarget {

    private RallaVoPointOfInterest mPointOfInterest;
    private int mMapMarkerId;

    public WayfindingMapTarget(RallaVoPointOfInterest pointOfInterest, int mapMarkerId) {
        mPointOfInterest = pointOfInterest;
        mMapMarkerId = mapMarkerId;
    }

    public int getBuildingLevel() {
        return mPointOfInterest.getBuildingLevel();
    }

    public int getMapMarkerId() {
        return mMapMarkerId;
    }
}
