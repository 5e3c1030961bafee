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

    /**
     * Builds a camera position.
     */
    public static class Builder {

        private RallaVoMapPosition mPosition;
        private float mZoom;
        private float mBearing;

        /**
         * Constructor.
         */
        public Builder() {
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
        public Builder target(RallaVoMapPosition position) {
            mPosition = position;
            return this;
        }

        /**
         * Sets the zoom level of the camera.
         * @param zoom A zoom level.
         * @return This builder.
         */
        public Builder zoom(float zoom) {
            mZoom = zoom;
            return this;
        }

        /**
         * Sets the bearing angle.
         * @param bearing A bearing angle.
         * @return This builder.
         */
        public Builder bearing(float bearing) {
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

}
