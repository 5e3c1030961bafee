/*
 * Whether the network is reachable, carried by NetworkAvailabilityEvent.
 */
package nz.co.rallavo.zta.internal.support;

public enum NetworkAvailability {
    AVAILABLE,
    UNAVAILABLE
}
