package nz.co.rallavo.maps.internal.mapscreen;

/**
 * Interface that is used when a class requires explicit disconnecting
 * (removing references to objects that are leaky).
 */
public interface Disconnectable {

    /**
     * Disconnect all services.
     */
    void disconnect();
}
