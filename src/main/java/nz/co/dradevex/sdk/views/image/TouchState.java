/*
 * Modes a touch-driven image view can be in, from idle to animated zoom.
 */
package nz.co.dradevex.sdk.views.image;

enum TouchState {
    NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM
}
