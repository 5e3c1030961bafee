/*
 * The two screen states the presenter switches between: normal browsing and wayfinding.
 */
package nz.co.rallavo.maps.internal.mapscreen;

public enum ScreenMode {
    Normal,
    Wayfinding
}
