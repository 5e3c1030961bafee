package nz.co.rallavo.maps;

/**
 * onMapReady runs on the UI thread after the map is rebuilt for the surface.
 */
public interface RallaVoBasicMapFragment$MapListener {

    /**
     * Callback for when the map is ready for use.
     */
    void onMapReady();
}
