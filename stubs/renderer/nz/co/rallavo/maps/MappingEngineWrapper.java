/*
 * Stand-in for the map's native engine (engine side), which is not in the tree. It keeps no floor
 * textures and no routes: initialize and destroy_engine do nothing, the camera it reports is the
 * one RallaVoMap keeps in Java, and create_wayfinder_path answers that there is no path.
 */
package nz.co.rallavo.maps;

import android.content.res.AssetManager;

import nz.co.rallavo.maps.internal.map.wayfinding.WayfindingPath;

final class MappingEngineWrapper {

    private MappingEngineWrapper() {
    }

    static void initialize(AssetManager assets, String locale) {
    }

    static void destroy_engine() {
    }

    static RallaVoCameraPosition get_camera_position() {
        return RallaVoMap.currentCameraPosition();
    }

    static boolean create_wayfinder_path(int originLevel, int originId, int destinationLevel, int destinationId, long wayfinderId) {
        return false;
    }

    static WayfindingPath get_wayfinder_path(long wayfinderId) {
        return null;
    }
}
