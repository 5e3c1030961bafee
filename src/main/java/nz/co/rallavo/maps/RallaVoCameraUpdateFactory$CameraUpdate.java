package nz.co.rallavo.maps;

public class RallaVoCameraUpdateFactory$CameraUpdate {
    /**
     * Bit mask of MOVE_TO, ZOOM_TO and ROTATE_TO; only flagged fields carry values.
     */
    int type = 0;
    float x;
    float y;
    float targetZoom;
    public float bearing;

    protected RallaVoCameraUpdateFactory$CameraUpdate() {
    }
}
