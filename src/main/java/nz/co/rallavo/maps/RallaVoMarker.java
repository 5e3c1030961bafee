package nz.co.rallavo.maps;

/**
 * A marker added to one floor of a {@link RallaVoMap}; the id is unique within the map.
 */
public class RallaVoMarker {

    private final int mId;
    private final int mLevel;
    final RallaVoMarkerOptions mOptions;

    RallaVoMarker(int id, int level, RallaVoMarkerOptions options) {
        mId = id;
        mLevel = level;
        mOptions = options;
    }

    public int getId() {
        return mId;
    }

    public int getLevel() {
        return mLevel;
    }
}
