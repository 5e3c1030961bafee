/*
 * Callback told when Internet connectivity becomes available or unavailable.
 */
package nz.co.rallavo.zta.internal.connectivity;

public interface IConnectivityManagerDelegate {
    void onConnectivityAvailable();

    void onConnectivityUnavailable();
}
