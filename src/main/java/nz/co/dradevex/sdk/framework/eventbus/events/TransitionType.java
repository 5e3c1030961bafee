/*
 * Transition styles a NavigationEvent can request: None or Grow.
 */
package nz.co.dradevex.sdk.framework.eventbus.events;

public enum TransitionType {
    None, Grow
}
