package nz.co.rallavo.maps;

/**
 * What a {@link RallaVoMapActivity} offers: search, popups and the zoom prompt are on, the
 * my-location button is off, and wayfinding is on only when asked for.
 */
public class RallaVoMapConfig {

    private boolean mWayFindingEnabled;
    private RallaVoMapDelegate mMapDelegate;

    public static RallaVoMapConfig create() {
        return new RallaVoMapConfig();
    }

    public RallaVoMapConfig wayFindingEnabled(boolean enabled) {
        mWayFindingEnabled = enabled;
        return this;
    }

    public RallaVoMapConfig mapDelegate(RallaVoMapDelegate delegate) {
        mMapDelegate = delegate;
        return this;
    }

    public RallaVoMapDelegate getMapDelegate() {
        return mMapDelegate;
    }

    public boolean isWayFindingEnabled() {
        return mWayFindingEnabled;
    }

    public boolean isGeolocationEnabled() {
        return false;
    }

    public boolean isZoomPromptEnabled() {
        return true;
    }

    public boolean isPointOfInterestSearchEnabled() {
        return true;
    }

    public boolean isPointOfInterestPopupEnabled() {
        return true;
    }
}
