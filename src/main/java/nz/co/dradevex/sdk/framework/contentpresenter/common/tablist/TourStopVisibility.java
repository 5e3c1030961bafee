/*
 * Names three visibility modes: Hidden, Standard and TourStop.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.common.tablist;

public enum TourStopVisibility
{
    Hidden,
    Standard,
    TourStop,
}
