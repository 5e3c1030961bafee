/*
 * Wayfinding stages; TKWayfindingNavControlsView picks its buttons and title icon for each stage.
 */
package nz.co.rallavo.maps.internal.map.wayfinding;

public enum WayfindingStage
{
    Start,
    Middle,
    End
}
