/*
 * Lists the two measurement systems, metric and imperial, for distances.
 */
package nz.co.rallavo.maps.internal.mapscreen;

public enum DistanceUnit {
    Metric,
    Imperial
}
