package nz.co.rallavo.maps;

/**
 * A point on the map, in map coordinates: origin at the floor centre, y up.
 */
public class RallaVoMapPosition {

    private final float mX;
    private final float mY;

    public RallaVoMapPosition() {
        this(0, 0);
    }

    public RallaVoMapPosition(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }
}
