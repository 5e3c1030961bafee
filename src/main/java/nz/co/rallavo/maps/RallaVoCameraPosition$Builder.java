package nz.co.rallavo.maps;

/**
 * Builds a camera position.
 */
public class RallaVoCameraPosition$Builder {

    private RallaVoMapPosition mPosition;
    private float mZoom;
    private float mBearing;

    /**
     * Constructor.
     */
    public RallaVoCameraPosition$Builder() {
        // Starts from the engine's current camera, so fields left unset keep their present values.
        RallaVoCameraPosition position = MappingEngineWrapper.get_camera_position();
        mZoom = position.getZoom();
        mPosition = position.getPosition();
        mBearing = position.getBearing();
    }

    /**
     * Sets the position of the camera target (the map position that it is looking at).
     * @param position The position of the camera target.
     * @return This builder.
     */
    public RallaVoCameraPosition$Builder target(RallaVoMapPosition position) {
        mPosition = position;
        return this;
    }

    /**
     * Sets the zoom level of the camera.
     * @param zoom A zoom level.
     * @return This builder.
     */
    public RallaVoCameraPosition$Builder zoom(float zoom) {
        mZoom = zoom;
        return this;
    }

    /**
     * Sets the bearing angle.
     * @param bearing A bearing angle.
     * @return This builder.
     */
    public RallaVoCameraPosition$Builder bearing(float bearing) {
        mBearing = bearing;
        return this;
    }

    /**
     * Shares the target position object with the builder instead of copying it.
     */
    public RallaVoCameraPosition build() {
        RallaVoCameraPosition position = new RallaVoCameraPosition();
        position.mPosition = this.mPosition;
        position.mZoom = this.mZoom;
        position.mBearing = this.mBearing;
        return position;
    }

}
