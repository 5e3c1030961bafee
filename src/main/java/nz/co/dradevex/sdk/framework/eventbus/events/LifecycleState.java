/*
 * The three app lifecycle changes a LifecycleEvent can report.
 */
package nz.co.dradevex.sdk.framework.eventbus.events;

public enum LifecycleState {
    ApplicationEnteredBackground,
    ApplicationDestroyed,
    ApplicationEnteredForeground
}
