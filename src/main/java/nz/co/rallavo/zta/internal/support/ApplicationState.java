/*
 * Lifecycle states of the application, carried by ApplicationStateEvent.
 */
package nz.co.rallavo.zta.internal.support;

public enum ApplicationState {
    APPLICATION_BACKGROUND,
    APPLICATION_FOREGROUND,
    APPLICATION_TERMINATED
}
