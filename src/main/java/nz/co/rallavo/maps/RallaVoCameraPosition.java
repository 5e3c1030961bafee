package nz.co.rallavo.maps;

/**
 * A camera position contains the current position of the camera around the map, including the zoom
 * level and the viewing angle.
 */
public class RallaVoCameraPosition {

    /**
     * The target of the camera i.e. the map position that it is looking at.
     */
    protected RallaVoMapPosition mPosition;

    /**
     * The zoom level of the camera.
     */
    protected float mZoom;

    /**
     * The bearing angle.
     */
    protected float mBearing;

    /**
     * The position starts non-null, while zoom and bearing start at 0.
     */
    protected RallaVoCameraPosition() {
        mPosition = new RallaVoMapPosition();
    }

    /**
     * Gets the position of the camera target i.e. the map position that it is looking at.
     * @return The position of camera target.
     */
    public RallaVoMapPosition getPosition() {
        return mPosition;
    }

    /**
     * Gets the zoom level of the camera.
     * @return A zoom level.
     */
    public float getZoom() {
        return mZoom;
    }

    /**
     * Gets the bearing angle.
     * @return A bearing angle.
     */
    public float getBearing() {
        return mBearing;
    }

}
