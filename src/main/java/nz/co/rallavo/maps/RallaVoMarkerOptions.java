/*
 * Options for placing a map marker: an icon, an integer position, a size and a marker type.
 * setIcon and setPosition return the same object so they can be chained, while the size and type
 * setters return nothing. Unset values fall back to position (0, 0), type POI, width and height 0
 * and a null icon.
 */
package nz.co.rallavo.maps;

public class RallaVoMarkerOptions {
    public enum eMarkerType {
        POI,
        PORTAL,
        FEATURE
    }

    private RallaVoIcon mIcon;
    private int mX = 0;
    private int mY = 0;
    private int mWidth;
    private int mHeight;
    private eMarkerType mType = eMarkerType.POI;

    public RallaVoMarkerOptions setIcon(RallaVoIcon icon) {
        mIcon = icon;
        return this;
    }

    public RallaVoMarkerOptions setPosition(int x, int y) {
        mX = x;
        mY = y;
        return this;
    }

    protected RallaVoIcon getIcon() {
        return mIcon;
    }

    protected int getPositionX() {
        return mX;
    }

    protected int getPositionY() {
        return mY;
    }

    public int getX() {
        return mX;
    }

    public int getY() {
        return mY;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setType(eMarkerType type) {
        mType = type;
    }

    public eMarkerType getType() {
        return mType;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
