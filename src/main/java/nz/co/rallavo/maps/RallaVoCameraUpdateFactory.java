package nz.co.rallavo.maps;

/**
 * Factory class to create a camera update object.
 */
public class RallaVoCameraUpdateFactory {

    /**
     * Camera update type for moving the camera.
     */
    protected static int MOVE_TO = 0x0001;
    /**
     * Camera update type for zooming the camera.
     */
    protected static int ZOOM_TO = 0x0002;
    /**
     * Camera update type for bearing.
     */
    protected static int ROTATE_TO = 0x0004;

    /**
     * Creates a CameraUpdate that will zoom the camera to the given zoom level.
     * @param zoom The target zoom level.
     * @return A CameraUpdate.
     */
    public static CameraUpdate zoomTo(float zoom) {
        CameraUpdate cu = new CameraUpdate();
        // Sets a single flag; position and bearing stay unset.
        cu.type = ZOOM_TO;
        cu.targetZoom = zoom;
        return cu;
    }

    /**
     * Creates a CameraUpdate that will move the camera to a new position.
     * @param position The new position for the camera.
     * @return A CameraUpdate.
     */
    public static CameraUpdate moveTo(RallaVoMapPosition position) {
        CameraUpdate cu = new CameraUpdate();
        cu.type = MOVE_TO;
        cu.x = position.getX();
        cu.y = position.getY();
        return cu;
    }

    /**
     * Creates a CameraUpdate towards the given camera position, covering only the target, zoom
     * and bearing values that differ from the current camera position.
     * @param position The new position for the camera.
     * @return A CameraUpdate.
     */
    public static CameraUpdate updateCameraPosition(RallaVoCameraPosition position) {
        // type starts at 0 and flags are OR'd in, so one update can combine them, e.g. MOVE_TO |
        // ROTATE_TO = 0x0005.
        CameraUpdate cu = new CameraUpdate();

        RallaVoCameraPosition currentPosition = MappingEngineWrapper.get_camera_position();

        // Exact float comparison; a change in either x or y sets MOVE_TO with both coordinates.
        if (currentPosition.getPosition().getX() != position.getPosition().getX()
                || currentPosition.getPosition().getY() != position.getPosition().getY()) {
            cu.type |= MOVE_TO;
            cu.x = position.getPosition().getX();
            cu.y = position.getPosition().getY();
        }
        if (position.getZoom() != currentPosition.getZoom()) {
            cu.type |= ZOOM_TO;
            cu.targetZoom = position.getZoom();
        }
        if (position.getBearing() != currentPosition.getBearing()) {
            cu.type |= ROTATE_TO;
            cu.bearing = position.getBearing();
        }

        // When nothing differs, type stays 0.
        return cu;
    }

    public static class CameraUpdate {
        /**
         * Bit mask of MOVE_TO, ZOOM_TO and ROTATE_TO; only flagged fields carry values.
         */
        int type = 0;
        float x;
        float y;
        float targetZoom;
        public float bearing;

        protected CameraUpdate() {
        }
    }
}
