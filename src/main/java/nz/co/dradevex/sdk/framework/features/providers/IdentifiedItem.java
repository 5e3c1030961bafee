/*
 * Contract for items that expose a name and a long timestamp.
 */
package nz.co.dradevex.sdk.framework.features.providers;

public interface IdentifiedItem {
    long getTimestamp();
    String getName();
}
